// Stand-in for Glide 3's Request: clearing it releases the resource it loaded.
package request;

public interface Request {
  void clear();
}
