/*
 * Grid file page that adds only an empty page-reset hook and passes all constructor arguments to
 * SpaceFileGridFragment.
 */
package app.cleaner;

import java.util.ArrayList;

public final class GridSpaceFileFragment extends SpaceFileGridFragment {
	
	@Override
	public void onPageReset() {
	
	}
	
	public GridSpaceFileFragment(String title, int type, ArrayList<FileItem> spaceFileList, SpaceFileTabActivity.SyncListener iSynchronousData) {
		super(title, type, spaceFileList, iSynchronousData);
	}
}
