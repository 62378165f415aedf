/*
 * Gson fills these fields from the JSON keys phone, email, full_name, company and region. Any key
 * missing from the body leaves its field null.
 */
package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile. region is the region's name, not its id.
 */
public class UserResponse {

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    /**
     * The JSON key is snake case, full_name, while the getter is getFullName.
     */
    @SerializedName("full_name")
    private String fullName;

    @SerializedName("company")
    private String company;

    @SerializedName("region")
    private String region;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCompany() {
        return company;
    }

    public String getRegion() {
        return region;
    }
}
