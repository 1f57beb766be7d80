// Stand-in for Glide 3's DataFetcher: loads a request's data at a served Glide Priority.
package data;

import com.bumptech.glide.Priority;

public interface DataFetcher {
  Object loadData(Priority priority);

  void cleanup();

  void cancel();

  String getId();
}
