/*
 * Table meteo_accounts, one row per account, with a user name, a password, a private key and a
 * public key, all kept as plain strings.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class, name = "meteo_accounts")
public class MeteoAccount {
    @PrimaryKey
    private long id;
    /**
     * Three fields map to snake_case columns: userName to user_name, privateKey to private_key and
     * publicKey to public_key. password keeps its field name.
     */
    @Column(name = "user_name")
    private String userName;
    @Column
    private String password;
    @Column(name = "private_key")
    private String privateKey;
    @Column(name = "public_key")
    private String publicKey;

    public MeteoAccount() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
