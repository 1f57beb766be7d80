// Stand-in for Glide 3's ModelLoader: the fetcher of a model's data at a size.
package model;

import data.DataFetcher;

public interface ModelLoader {
  DataFetcher getResourceFetcher(Object model, int width, int height);
}
