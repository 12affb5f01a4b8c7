/*
 * Carries a sign-up payload as ten private string fields, each with a plain getter and setter.
 * Each field is bound by @SerializedName to a JSON key spelled the same as the field, so renaming
 * a Java field does not change the key that is sent. No field is checked, required or derived from
 * another here, and every value passes through exactly as set.
 */
package com.ixdaro.ecommerce.common.request;

import com.google.gson.annotations.SerializedName;

/**
 * The member a social login (Facebook or Google) signs up: the profile the provider gives and the
 * install's UTM values. Unset fields are left out of the JSON.
 */
public class RequestCreateUser {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    /**
     * The type string is stored and sent as given; no set of allowed values is enforced here.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("gender")
    private String gender;

    /**
     * The date of birth is kept as free text, so its format depends on whoever calls setDob.
     */
    @SerializedName("dob")
    private String dob;

    /**
     * The four utm fields are set independently; any of them may stay null while the others are
     * filled.
     */
    @SerializedName("utmSource")
    private String utmSource;

    @SerializedName("utmMedium")
    private String utmMedium;

    @SerializedName("utmCampaign")
    private String utmCampaign;

    @SerializedName("utmContent")
    private String utmContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }
}
