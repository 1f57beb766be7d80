/*
 * An empty subclass that binds ApiResponseCallback to the type ArrayList<PreOrder>.
 */
package app.callbacks;

import java.util.ArrayList;

import preorder.PreOrder;
import callback.ApiResponseCallback;

public class ArticleListTypeToken extends ApiResponseCallback<ArrayList<PreOrder>> {
}
