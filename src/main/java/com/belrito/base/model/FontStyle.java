package com.belrito.base.model;

/** The weights of the app's font that text views are set in. */
public enum FontStyle { DEFAULT, MEDIUM }
