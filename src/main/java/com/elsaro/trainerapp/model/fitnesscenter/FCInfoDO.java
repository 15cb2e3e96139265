/*
 * Holds one fitness center's profile as Gson reads it from JSON: each public field carries a
 * @SerializedName key, so a key such as "FitnessCenterCity" fills the matching field, and the same
 * keys are written back when the object is serialized. Every value is kept as a String, including
 * coordinates and phone numbers, and the gallery is a list of strings. The getters and setters
 * only read or assign the public fields, so code may use either path, and nothing checks or
 * converts a value. There is no constructor, so Gson uses the implicit no-arg one, and any key
 * missing from the JSON leaves its field null.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FCInfoDO {

    /**
     * Ids arrive as strings, so compare them with equals: two equal ids read from separate
     * responses are distinct String objects, and == between them is false.
     */
    @SerializedName("FitnessCenterId")
    public String fitnessCenterId;
    /**
     * The address fields, from country down to Street2, hold text exactly as sent; nothing here
     * joins or validates them, and any of them may be null when its key is absent.
     */
    @SerializedName("FitnessCenterCountry")
    public String fitnessCenterCountry;
    @SerializedName("FitnessCenterState")
    public String fitnessCenterState;
    @SerializedName("FitnessCenterCity")
    public String fitnessCenterCity;
    @SerializedName("FitnessCenterStreet1")
    public String fitnessCenterStreet1;
    @SerializedName("FitnessCenterStreet2")
    public String fitnessCenterStreet2;
    /**
     * The Fm and Dm groups each hold a name, an email and a mobile, and the Sup group further down
     * holds a mobile, an email and a toll-free value; all are separate from the center's own
     * mobile, landline and email fields.
     */
    @SerializedName("FitnessCenterFmName")
    public String fitnessCenterFmName;
    @SerializedName("FitnessCenterFmEmail")
    public String fitnessCenterFmEmail;
    @SerializedName("FitnessCenterFmMobile")
    public String fitnessCenterFmMobile;
    @SerializedName("FitnessCenterDmName")
    public String fitnessCenterDmName;
    @SerializedName("FitnessCenterDmEmail")
    public String fitnessCenterDmEmail;
    @SerializedName("FitnessCenterDmMobile")
    public String fitnessCenterDmMobile;
    @SerializedName("FitnessCenterTagLine")
    public String fitnessCenterTagLine;
    @SerializedName("FitnessCenterWebsite")
    public String fitnessCenterWebsite;
    /**
     * Logo, cover and the video field further down are plain strings; nothing here checks their
     * format.
     */
    @SerializedName("FitnessCenterLogo")
    public String fitnessCenterLogo;
    @SerializedName("FitnessCenterCover")
    public String fitnessCenterCover;
    @SerializedName("FitnessCenterMobile")
    public String fitnessCenterMobile;
    @SerializedName("FitnessCenterLandline")
    public String fitnessCenterLandline;
    @SerializedName("FitnessCenterEmail")
    public String fitnessCenterEmail;
    @SerializedName("FitnessCenterName")
    public String fitnessCenterName;
    @SerializedName("FitnessCenterLandmark")
    public String fitnessCenterLandmark;
    /**
     * Lat and Lng stay strings, so a caller that needs coordinates must parse them:
     * Double.parseDouble("12.97") gives 12.97, while a null or non-numeric value throws at that
     * call, not during deserialization.
     */
    @SerializedName("FitnessCenterLat")
    public String fitnessCenterLat;
    @SerializedName("FitnessCenterLng")
    public String fitnessCenterLng;
    @SerializedName("FitnessCenterSupMobile")
    public String fitnessCenterSupMobile;
    @SerializedName("FitnessCenterSupEmail")
    public String fitnessCenterSupEmail;
    @SerializedName("FitnessCenterSupTollFree")
    public String fitnessCenterSupTollFree;
    /**
     * This is the only field whose Java name drops the FitnessCenter prefix of its key, and the
     * only collection. The explicit null is the same as the default, so a response without the key
     * gives null rather than an empty list.
     */
    @SerializedName("FitnessCenterGallery")
    public List<String> gallery = null;
    @SerializedName("FitnessCenterVideo")
    public String fitnessCenterVideo;
    /**
     * Kept as a String so that leading zeros survive; parsed as an int, "056001" would become
     * 56001.
     */
    @SerializedName("FitnessCenterPincode")
    public String fitnessCenterPincode;
    @SerializedName("FitnessCenterSubLocality1")
    public String fitnessCenterSubLocality1;
    @SerializedName("FitnessCenterSubLocality2")
    public String fitnessCenterSubLocality2;
    /**
     * Category is a single String here, but TrainerProfileDO maps the same "FitnessCenterCategory"
     * key to a list, so Gson fails with a type mismatch if an array arrives for this field.
     */
    @SerializedName("FitnessCenterCategory")
    public String fitnessCenterCategory;

    /**
     * Each getter returns its field directly with no fallback, so it returns null when the key was
     * absent. The getters are listed alphabetically, not in field order.
     */
    public String getFitnessCenterCategory() {
        return fitnessCenterCategory;
    }

    public String getFitnessCenterCity() {
        return fitnessCenterCity;
    }

    public String getFitnessCenterCountry() {
        return fitnessCenterCountry;
    }

    public String getFitnessCenterCover() {
        return fitnessCenterCover;
    }

    public String getFitnessCenterDmEmail() {
        return fitnessCenterDmEmail;
    }

    public String getFitnessCenterDmMobile() {
        return fitnessCenterDmMobile;
    }

    public String getFitnessCenterDmName() {
        return fitnessCenterDmName;
    }

    public String getFitnessCenterEmail() {
        return fitnessCenterEmail;
    }

    public String getFitnessCenterFmEmail() {
        return fitnessCenterFmEmail;
    }

    public String getFitnessCenterFmMobile() {
        return fitnessCenterFmMobile;
    }

    public String getFitnessCenterFmName() {
        return fitnessCenterFmName;
    }

    public String getFitnessCenterId() {
        return fitnessCenterId;
    }

    public String getFitnessCenterLandline() {
        return fitnessCenterLandline;
    }

    public String getFitnessCenterLandmark() {
        return fitnessCenterLandmark;
    }

    public String getFitnessCenterLat() {
        return fitnessCenterLat;
    }

    public String getFitnessCenterLng() {
        return fitnessCenterLng;
    }

    public String getFitnessCenterLogo() {
        return fitnessCenterLogo;
    }

    public String getFitnessCenterMobile() {
        return fitnessCenterMobile;
    }

    public String getFitnessCenterName() {
        return fitnessCenterName;
    }

    public String getFitnessCenterPincode() {
        return fitnessCenterPincode;
    }

    public String getFitnessCenterState() {
        return fitnessCenterState;
    }

    public String getFitnessCenterStreet1() {
        return fitnessCenterStreet1;
    }

    public String getFitnessCenterStreet2() {
        return fitnessCenterStreet2;
    }

    public String getFitnessCenterSubLocality1() {
        return fitnessCenterSubLocality1;
    }

    public String getFitnessCenterSubLocality2() {
        return fitnessCenterSubLocality2;
    }

    public String getFitnessCenterSupEmail() {
        return fitnessCenterSupEmail;
    }

    public String getFitnessCenterSupMobile() {
        return fitnessCenterSupMobile;
    }

    public String getFitnessCenterSupTollFree() {
        return fitnessCenterSupTollFree;
    }

    public String getFitnessCenterTagLine() {
        return fitnessCenterTagLine;
    }

    public String getFitnessCenterVideo() {
        return fitnessCenterVideo;
    }

    public String getFitnessCenterWebsite() {
        return fitnessCenterWebsite;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object; it is null
     * until it is set or deserialized.
     */
    public List<String> getGallery() {
        return gallery;
    }

    /**
     * Setters assign without any checks, and passing null clears a value. Because the fields are
     * public, a direct assignment has the same effect.
     */
    public void setFitnessCenterCategory(String fitnessCenterCategory) {
        this.fitnessCenterCategory = fitnessCenterCategory;
    }

    public void setFitnessCenterCity(String fitnessCenterCity) {
        this.fitnessCenterCity = fitnessCenterCity;
    }

    public void setFitnessCenterCountry(String fitnessCenterCountry) {
        this.fitnessCenterCountry = fitnessCenterCountry;
    }

    public void setFitnessCenterCover(String fitnessCenterCover) {
        this.fitnessCenterCover = fitnessCenterCover;
    }

    public void setFitnessCenterDmEmail(String fitnessCenterDmEmail) {
        this.fitnessCenterDmEmail = fitnessCenterDmEmail;
    }

    public void setFitnessCenterDmMobile(String fitnessCenterDmMobile) {
        this.fitnessCenterDmMobile = fitnessCenterDmMobile;
    }

    public void setFitnessCenterDmName(String fitnessCenterDmName) {
        this.fitnessCenterDmName = fitnessCenterDmName;
    }

    public void setFitnessCenterEmail(String fitnessCenterEmail) {
        this.fitnessCenterEmail = fitnessCenterEmail;
    }

    public void setFitnessCenterFmEmail(String fitnessCenterFmEmail) {
        this.fitnessCenterFmEmail = fitnessCenterFmEmail;
    }

    public void setFitnessCenterFmMobile(String fitnessCenterFmMobile) {
        this.fitnessCenterFmMobile = fitnessCenterFmMobile;
    }

    public void setFitnessCenterFmName(String fitnessCenterFmName) {
        this.fitnessCenterFmName = fitnessCenterFmName;
    }

    public void setFitnessCenterId(String fitnessCenterId) {
        this.fitnessCenterId = fitnessCenterId;
    }

    public void setFitnessCenterLandline(String fitnessCenterLandline) {
        this.fitnessCenterLandline = fitnessCenterLandline;
    }

    public void setFitnessCenterLandmark(String fitnessCenterLandmark) {
        this.fitnessCenterLandmark = fitnessCenterLandmark;
    }

    public void setFitnessCenterLat(String fitnessCenterLat) {
        this.fitnessCenterLat = fitnessCenterLat;
    }

    public void setFitnessCenterLng(String fitnessCenterLng) {
        this.fitnessCenterLng = fitnessCenterLng;
    }

    public void setFitnessCenterLogo(String fitnessCenterLogo) {
        this.fitnessCenterLogo = fitnessCenterLogo;
    }

    public void setFitnessCenterMobile(String fitnessCenterMobile) {
        this.fitnessCenterMobile = fitnessCenterMobile;
    }

    public void setFitnessCenterName(String fitnessCenterName) {
        this.fitnessCenterName = fitnessCenterName;
    }

    public void setFitnessCenterPincode(String fitnessCenterPincode) {
        this.fitnessCenterPincode = fitnessCenterPincode;
    }

    public void setFitnessCenterState(String fitnessCenterState) {
        this.fitnessCenterState = fitnessCenterState;
    }

    public void setFitnessCenterStreet1(String fitnessCenterStreet1) {
        this.fitnessCenterStreet1 = fitnessCenterStreet1;
    }

    public void setFitnessCenterStreet2(String fitnessCenterStreet2) {
        this.fitnessCenterStreet2 = fitnessCenterStreet2;
    }

    public void setFitnessCenterSubLocality1(String fitnessCenterSubLocality1) {
        this.fitnessCenterSubLocality1 = fitnessCenterSubLocality1;
    }

    public void setFitnessCenterSubLocality2(String fitnessCenterSubLocality2) {
        this.fitnessCenterSubLocality2 = fitnessCenterSubLocality2;
    }

    public void setFitnessCenterSupEmail(String fitnessCenterSupEmail) {
        this.fitnessCenterSupEmail = fitnessCenterSupEmail;
    }

    public void setFitnessCenterSupMobile(String fitnessCenterSupMobile) {
        this.fitnessCenterSupMobile = fitnessCenterSupMobile;
    }

    public void setFitnessCenterSupTollFree(String fitnessCenterSupTollFree) {
        this.fitnessCenterSupTollFree = fitnessCenterSupTollFree;
    }

    public void setFitnessCenterTagLine(String fitnessCenterTagLine) {
        this.fitnessCenterTagLine = fitnessCenterTagLine;
    }

    public void setFitnessCenterVideo(String fitnessCenterVideo) {
        this.fitnessCenterVideo = fitnessCenterVideo;
    }

    public void setFitnessCenterWebsite(String fitnessCenterWebsite) {
        this.fitnessCenterWebsite = fitnessCenterWebsite;
    }

    /**
     * The list is kept by reference as passed, so the caller's later edits to it show through
     * getGallery.
     */
    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }
}
