/*
 * Turns product and treatment model objects into display strings. List formatters join item fields
 * with ", " and add no trailing delimiter. The consumption and treatment formatters join two
 * fields with " - ", and splitPhones puts each comma-separated phone number on its own line.
 */
package ua.fendelia.utils;

import android.content.Context;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.model.ActiveSubstanceForProduct;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.PackagingForProduct;
import ua.fendelia.model.PreparativeFormForProduct;
import ua.fendelia.model.Product;
import ua.fendelia.model.TechnologyCropProcessing;
import ua.fendelia.model.VerminForCropProcessing;

/**
 * Класс предназначенный для форматирования различных данных
 * */

public class Formatter {

    /**
     * Picks which title variant formatConsumptionNormTitle starts with: 1 gives the norm title and
     * 0 the title without product.
     */
    public static final int STATE_ACTIVE = 1;
    private static final int STATE_INACTIVE = 0;
    public static final String DELIMITER = ", ";

    private static final String TAG = "Formatter";

    public static String formatVermin(List<VerminForCropProcessing> list){
        StringBuilder stringBuilder = new StringBuilder();

        // The delimiter goes only between items: names A, B and C give "A, B, C", and an empty
        // list gives "".
        for(int i = 0; i < list.size(); i++) {
            VerminForCropProcessing verminForCropProcessing = list.get(i);
            stringBuilder.append(verminForCropProcessing.getVermin().getName());
            if(i != list.size() -1) stringBuilder.append(DELIMITER);
        }

        return stringBuilder.toString();
    }

    public static String formatConsumptionNormTitle(Context context, int state, TechnologyCropProcessing technologyCropProcessing) {
        StringBuilder result = new StringBuilder();

        // A state other than 0 or 1 appends no title, so the result then starts directly with the
        // unit part, such as ", l".
        if(state == STATE_ACTIVE) {
            result.append(context.getResources().getString(R.string.title_consumption_norm));
        } else if(state == STATE_INACTIVE) {
            result.append(context.getResources().getString(R.string.title_consumption_norm_without_product));
        }

        if(technologyCropProcessing.getAmountUnit() != null && !technologyCropProcessing.getAmountUnit().isEmpty()) {
            result.append(DELIMITER);
            result.append(technologyCropProcessing.getAmountUnit());
        }

        // The area unit is added even when the amount unit is empty. With amount "l" and area "ha"
        // the result is "<title>, l/ha", and with no amount it is "<title>/ha".
        if(technologyCropProcessing.getAreaUnit() != null && !technologyCropProcessing.getAreaUnit().isEmpty()) {
            result.append("/");
            result.append(technologyCropProcessing.getAreaUnit());
        }

        return result.toString();
    }

    public static String formatConsumptionNorm(TechnologyCropProcessing technologyCropProcessing){
        StringBuilder result = new StringBuilder();
        result.append(technologyCropProcessing.getConsumptionNormMin());
        String maxValue = technologyCropProcessing.getConsumptionNormMax();
        // The max value is added only when it is non-empty: min "1.5" and max "2" give "1.5 - 2",
        // and no max gives "1.5".
        if(maxValue != null && !maxValue.isEmpty()) {
            result.append(" - ");
            result.append(technologyCropProcessing.getConsumptionNormMax());
        }

        return result.toString();
    }

    public static String formatMultiplicityTreatment(TechnologyCropProcessing technologyCropProcessing){
        StringBuilder result = new StringBuilder();

        // The last treatment term comes first and the maximum treatment count second, for example
        // "30 - 2".
        result.append(technologyCropProcessing.getLastTreatmentTerm());
        result.append(" - ");
        result.append(technologyCropProcessing.getMaxTreatmentCount());

        return result.toString();
    }

    public static String formatActiveSubstances(List<ActiveSubstanceForProduct> list){
        StringBuilder result = new StringBuilder();

        for(int i = 0; i < list.size(); i++) {
            ActiveSubstanceForProduct activeSubstanceForProduct = list.get(i);
            // Each substance becomes its name, a space, then an optional quantity, " unit" and
            // "/basis". Name X, quantity 250, unit g and basis l give "X 250 g/l".
            result.append(activeSubstanceForProduct.getActiveSubstance().getName());
            result.append(" ");
            if(activeSubstanceForProduct.getQuantity() != null && !activeSubstanceForProduct.getQuantity().isEmpty()) result.append(activeSubstanceForProduct.getQuantity());
            if(activeSubstanceForProduct.getUnitName() != null && !activeSubstanceForProduct.getUnitName().isEmpty()) result.append(" " + activeSubstanceForProduct.getUnitName());
            if(activeSubstanceForProduct.getBasisUnitName() != null && !activeSubstanceForProduct.getBasisUnitName().isEmpty()) result.append("/" + activeSubstanceForProduct.getBasisUnitName());
            if(i != list.size() -1) result.append(DELIMITER);
        }

        return result.toString();
    }

    public static String formatPreparativeForms(List<PreparativeFormForProduct> list){
        StringBuilder stringBuilder = new StringBuilder();

        for(int i = 0; i < list.size(); i++) {
            PreparativeFormForProduct preparativeFormForProduct = list.get(i);
            stringBuilder.append(preparativeFormForProduct.getPreparativeForm().getName());
            if(i != list.size() -1) stringBuilder.append(DELIMITER);
        }

        return stringBuilder.toString();
    }

    public static String formatPackaging(List<PackagingForProduct> list){
        StringBuilder result = new StringBuilder();

        for(int i = 0; i < list.size(); i++) {
            PackagingForProduct packagingForProduct = list.get(i);
            Packaging packaging = packagingForProduct.getPackaging();

            // Each packaging entry is pack, quantity and unit name separated by single spaces,
            // with no empty checks.
            result.append(packaging.getPack());
            result.append(" ");
            result.append(packaging.getQuantity());
            result.append(" ");
            result.append(packaging.getUnitName());
            if(i != list.size() -1) result.append(DELIMITER);
        }

        return result.toString();
    }

    public static String formatFavorites(List<Product> favorites) {
        StringBuilder builder = new StringBuilder();
        // Each product is written as its name and link on a line of its own, so the text ends with
        // a newline, and an empty list gives "".
        for (Product product : favorites) {
            builder.append(product.getName());
            builder.append(" ");
            builder.append(product.getAdditionalInformationLink());
            builder.append("\n");
        }

        return builder.toString();
    }

    public static String splitPhones(String phones){
        String newPhones;

        // Spaces are removed only when a comma is present: "12 34, 56" becomes "1234\n56", while
        // "12 34" is returned unchanged. phones must not be null.
        if (phones.contains(",")){
            newPhones = phones.replace(",", "\n").replace(" ","");
        } else {
            newPhones = phones;
        }

        return newPhones;

    }
}
