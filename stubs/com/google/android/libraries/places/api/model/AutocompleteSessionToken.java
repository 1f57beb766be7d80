// Stand-in for Google Places' AutocompleteSessionToken: one autocomplete session, named by a random
// UUID.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
  public final String token;

  private AutocompleteSessionToken(String token) {
    this.token = token;
  }

  public static AutocompleteSessionToken newInstance() {
    return new AutocompleteSessionToken(UUID.randomUUID().toString());
  }

  @Override
  public String toString() {
    return token;
  }
}
