/*
 * Hands phone numbers, mail addresses, web links, contact details and shared text to other apps
 * through system intents. Each method builds one intent and starts it on the given context. Most
 * catch ActivityNotFoundException and show a toast, so a missing handler app does not crash the
 * caller. The two addContact overloads fill the contacts insert-or-edit screen from a Distributor
 * or a Contact, adding only fields that are not blank.
 */
package ua.fendelia.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.model.Contact;
import ua.fendelia.model.Distributor;

public class IntentUtils {
    /**
     * A number containing a line break is dialled only when the context is not an
     * AppCompatActivity. Otherwise nothing happens.
     */
    public static void callPhone(Context context, String phoneNumber) {
        if(!phoneNumber.contains("\n") || !(context instanceof AppCompatActivity)){
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // NEW_TASK lets the dial screen start even when the context is not an activity, such
            // as an application context. The other intents here set it for the same reason.
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            try
            {
                context.startActivity(callIntent);
            }
            catch (ActivityNotFoundException activityException)
            {
                Toast.makeText(context, R.string.error_no_needed_app, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The address goes after "mailto:" so that only apps handling that scheme are offered.
     */
    public static void sendMail(Context context, String mailTo) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.setData(Uri.parse("mailto:" + mailTo));
        try
        {
            context.startActivity(emailIntent);
        }
        catch (ActivityNotFoundException activityException)
        {
            Toast.makeText(context, R.string.error_no_mail_app, Toast.LENGTH_LONG).show();
        }
    }

    public static void openLink(Context context, String contactSite) {
        if (!contactSite.startsWith("https://") && !contactSite.startsWith("http://")){
            contactSite = "http://" + contactSite;
        }
        Intent netIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(contactSite));
        netIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            context.startActivity(netIntent);
        }
        catch (ActivityNotFoundException activityException)
        {
            Toast.makeText(context, R.string.error_no_needed_app, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the contacts app's insert-or-edit screen from a distributor. Phone, email and address
     * are marked as work entries.
     */
    public static void addContact(Context ctx, Distributor contact) {
        // Creates a new Intent to insert or edit a contact
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        // Sets the MIME type to match the Contacts Provider
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // StringUtils.isNotEmpty treats null and whitespace-only values as missing, so such fields
        // are left off the form.
        if(StringUtils.isNotEmpty(contact.getName()))
            intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.getName());
        if(StringUtils.isNotEmpty(contact.getPhone()))
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.getPhone())
                    .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        if (StringUtils.isNotEmpty(contact.getEmail()))
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contact.getEmail())
                    .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE,
                            ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        // The website has no dedicated insert extra, so it goes in as a raw data row inside the
        // DATA list, with its own MIME type.
        if (StringUtils.isNotEmpty(contact.getSite())) {
            ArrayList<ContentValues> data = new ArrayList<ContentValues>();
            ContentValues row = new ContentValues();
            row.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            row.put(ContactsContract.CommonDataKinds.Website.URL, contact.getSite());
            row.put(ContactsContract.CommonDataKinds.Website.TYPE,
                    ContactsContract.CommonDataKinds.Website.TYPE_WORK);
            data.add(row);
            intent.putExtra(ContactsContract.Intents.Insert.DATA, data);
        }
        if (StringUtils.isNotEmpty(contact.getAddress()))
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, contact.getAddress() )
                    .putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE,
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
        // Asks the contacts app to close itself after saving, returning the user to this app.
        intent.putExtra("finishActivityOnSaveCompleted", true);
        try
        {
            ctx.startActivity(intent);
        }
        catch (ActivityNotFoundException activityException)
        {
            Toast.makeText(ctx, R.string.error_no_needed_app, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as the Distributor overload, but without a website. Instead it attaches a photo from
     * the app's assets.
     */
    public static void addContact(Context ctx, Contact contact) {
        // Creates a new Intent to insert or edit a contact
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        // Sets the MIME type to match the Contacts Provider
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if(StringUtils.isNotEmpty(contact.getName()))
            intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.getName());
        if(StringUtils.isNotEmpty(contact.getPhone()))
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.getPhone())
                    .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        if (StringUtils.isNotEmpty(contact.getEmail())) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contact.getEmail())
                    .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE,
                            ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        }
            // The photo is attached only if a file named after getPhoto() plus ".png" is listed in
            // assets "images/face". An IOException is printed and the form still opens without a
            // photo.
            try {
                List<String> files = Arrays.asList(ctx.getResources().getAssets().list("images/face"));
                if (files.contains(contact.getPhoto() + ".png")) {
                    InputStream inputStream = ctx.getResources().getAssets().open("images/face/" + contact.getPhoto() + ".png");
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    int nRead;
                    // Reads the asset in 16 KB chunks into a growing buffer until read returns -1,
                    // giving the whole PNG as one byte array.
                    byte[] data = new byte[16384];
                    while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
                        buffer.write(data, 0, nRead);
                    }

                    buffer.flush();

                    final ArrayList<ContentValues> values = new ArrayList<ContentValues>();
                    final ContentValues row = new ContentValues();
                    row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                    row.put(ContactsContract.CommonDataKinds.Photo.PHOTO, buffer.toByteArray());
                    values.add(row);
                    // The photo goes in as a raw data row under DATA, where the contacts app
                    // stores it as the contact's picture.
                    intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, values);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        if (StringUtils.isNotEmpty(contact.getAddress()))
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, contact.getAddress() )
                    .putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE,
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
        intent.putExtra("finishActivityOnSaveCompleted", true);
        try
        {
            ctx.startActivity(intent);
        }
        catch (ActivityNotFoundException activityException)
        {
            Toast.makeText(ctx, R.string.error_no_needed_app, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Offers plain text through a chooser, with the app name as subject. Unlike the other methods,
     * no ActivityNotFoundException handler surrounds the start call.
     */
    public static void shareText(Context ctx, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        ctx.startActivity(Intent.createChooser(sendIntent, ctx.getResources().getString(R.string.share_using)));
    }
}
