/*
 * Deletes each given video path through RubbishCatalog in doInBackground, then in onSuccess has
 * the source fragment refresh its grouped list.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteVideosTask extends ImageLoader.Base<Object> {
  @Override
  @KtNullable
  public Object doInBackground(){
   Iterator<String> iterator = files.iterator();

   while(iterator.hasNext()) {
    String file = iterator.next();
    RubbishCatalog.delete(file);
   }


return null;

}
public DeleteVideosTask(ArrayList<String> files, BaseVideoFragment source){
super();
this.files = files;
this.source = source;
}

public final ArrayList<String> files;
   public final BaseVideoFragment source;

@Override
public void onSuccess(@KtNullable Object $data){
// The refresh runs once, after every path has been processed, so the new list reflects all
// deletions at once.
BaseVideoFragment.refreshData(source);

}
}
