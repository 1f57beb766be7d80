/*
 * Subclassing TypeToken keeps the generic type ArrayList of CustomizedOption at run time for Gson;
 * the constructor ignores its argument.
 */
package com.belrito.base.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The type of the services list a customizable product's services answer holds, for Gson. */
public class ServiceListTypeToken extends TypeToken<ArrayList<CustomizeProductDetailActivity.CustomizedOption>> {
    public ServiceListTypeToken(CustomizeProductDetailActivity.ServicesCallback callback) {
    }
}
