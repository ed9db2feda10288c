/*
 * Holds one work address in six independent text fields: the free address, its latitude and
 * longitude, and the province, city and district. Setters store values as given and getters return
 * them unchanged, with no link enforced between the text and the coordinates.
 */
package com.example.zterp.model;

/**
 * A work address of a post: the address text, its coordinates and its province, city and district.
 */
public class SelectAddressModel {
    private String address;
    /**
     * Latitude and longitude stay strings, so any numeric use needs parsing by the caller; both
     * are null until set.
     */
    private String lat;
    private String lng;
    private String province;
    private String city;
    private String district;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
