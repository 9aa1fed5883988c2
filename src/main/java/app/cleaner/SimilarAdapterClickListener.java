/*
 * Click listener that keeps a final reference to the similar-details adapter given to its
 * constructor.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.spacefile.similar.SimilarDetailsRecyclerAdapter;

public class SimilarAdapterClickListener implements View.OnClickListener{
  public final SimilarDetailsRecyclerAdapter adapter;
  public SimilarAdapterClickListener(SimilarDetailsRecyclerAdapter adapter){
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {

  }
}
