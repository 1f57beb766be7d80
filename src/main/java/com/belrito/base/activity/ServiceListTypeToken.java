package com.belrito.base.activity;

import java.util.ArrayList;

import typeinfo.TypeReference;

/** The type of the services list a customizable product's services answer holds, for Gson. */
public class ServiceListTypeToken extends TypeReference<ArrayList<CustomizeProductDetailActivity.CustomizedOption>> {
    public ServiceListTypeToken(CustomizeProductDetailActivity.ServicesCallback callback) {
    }
}
