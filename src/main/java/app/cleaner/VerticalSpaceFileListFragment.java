/*
 * Vertical list page that the category screen's createOtherFragment builds; it adds only an empty
 * page-reset override.
 */
package app.cleaner;

import java.util.ArrayList;

public final class VerticalSpaceFileListFragment extends VerticalSpaceFileFragment {
	
	@Override
	public void onPageReset() {
	
	}
	
	public VerticalSpaceFileListFragment(String title, int type, ArrayList<FileItem> spaceFileList, SpaceFileTabActivity.SyncListener iSynchronousData) {
		super(title, type, spaceFileList, iSynchronousData);
	}
}
