// Stand-in for the skeleton library's RecyclerViewSkeletonScreen (scrambled l1.c_2): while shown
// the list holds the placeholder adapter; a() hides it by putting the real adapter back.
package l1;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter<?> actualAdapter;

    public c_2(RecyclerView recyclerView, RecyclerView.Adapter<?> actualAdapter, RecyclerView.Adapter<?> skeletonAdapter) {
        this.recyclerView = recyclerView;
        this.actualAdapter = actualAdapter;
        // Shown at once here; the library waits for show().
        recyclerView.setAdapter(skeletonAdapter);
    }

    public void a() {
        recyclerView.setAdapter(actualAdapter);
    }
}
