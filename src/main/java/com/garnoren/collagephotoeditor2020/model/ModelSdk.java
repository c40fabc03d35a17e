/*
 * Plain data holder for one app entry from the SDK response, with every field a String.
 * BgApiCallService copies each field from the JSON key of the same name, so these field names must
 * match the server's keys. The class does no checking: a getter returns null until its setter is
 * called, and returns whatever string was set after that.
 */
package com.garnoren.collagephotoeditor2020.model;

/**
 * One instance is created per JSON element, and the same instance can be held in more than one
 * ConstData list at once.
 */
public class ModelSdk {
    /**
     * All thirteen fields are filled together from one JSON object, because every key is read with
     * getString and a missing key aborts parsing.
     */
    private String AppName;
    private String PackageName;
    private String AId;
    private String DAId;
    private String Downloads;
    private String Views;
    private String PromoBanner;
    private String Logo;
    private String ShortDiscription;
    private String PrimaryLogos;
    private String ssbanner;
    private String Icon;
    private String TId;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getAId() {
        return AId;
    }

    public void setAId(String AId) {
        this.AId = AId;
    }

    public String getDAId() {
        return DAId;
    }

    public void setDAId(String DAId) {
        this.DAId = DAId;
    }

    public String getDownloads() {
        return Downloads;
    }

    public void setDownloads(String downloads) {
        Downloads = downloads;
    }

    public String getViews() {
        return Views;
    }

    public void setViews(String views) {
        Views = views;
    }

    public String getPromoBanner() {
        return PromoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        PromoBanner = promoBanner;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getShortDiscription() {
        return ShortDiscription;
    }

    public void setShortDiscription(String shortDiscription) {
        ShortDiscription = shortDiscription;
    }

    public String getPrimaryLogos() {
        return PrimaryLogos;
    }

    public void setPrimaryLogos(String primaryLogos) {
        PrimaryLogos = primaryLogos;
    }

    public String getSsbanner() {
        return ssbanner;
    }

    public void setSsbanner(String ssbanner) {
        this.ssbanner = ssbanner;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getTId() {
        return TId;
    }

    public void setTId(String TId) {
        this.TId = TId;
    }
}
