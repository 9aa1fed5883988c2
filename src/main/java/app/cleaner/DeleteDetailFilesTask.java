/*
 * Deletes each given path through RubbishCatalog in doInBackground, then in onSuccess asks the
 * owning voice fragment to reload its list.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteDetailFilesTask extends ImageLoader.Base<Object> {

public final WxVoiceDetailFragment fragment;
@Override
@KtNullable
    public Object doInBackground(){
Iterator<String> iterator = files.iterator();
while(iterator.hasNext()) {
String path = iterator.next();
RubbishCatalog.delete(path);
}
return null;

}
    public DeleteDetailFilesTask(ArrayList<String> files, WxVoiceDetailFragment fragment){
super();
this.files = files;
this.fragment = fragment;
}

public final ArrayList<String> files;

@Override
public void onSuccess(@KtNullable Object $data){
// The reload runs once, after the whole loop, so the rebuilt list reflects every deletion
// together.
WxVoiceDetailFragment.reloadData(fragment);

}
}
