package callbacks;

/** What shows a list's loading state while a page of it loads. */
public interface LoadStateListener {
}
