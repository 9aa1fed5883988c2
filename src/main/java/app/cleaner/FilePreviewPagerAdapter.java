/*
 * Pager adapter that gives each file one page, inflating a preview layout and loading the file's
 * path into its image view. The list is held by reference, so the page count follows whatever the
 * caller does to it.
 */
package app.cleaner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class FilePreviewPagerAdapter extends BasePagerAdapter {
    public ArrayList<FileItem > files;
    public Context context;


  public FilePreviewPagerAdapter(Context context, ArrayList<FileItem> files) {
        this.files=files;
        this.context=context;
    }


    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String item=files.get(position).path;
        View view= LayoutInflater.from(context).inflate(R.layout.space_common_fragment_file_preview,null);
        ImageView imageView=view.findViewById(R.id.preview_cover);
        ImageLoader5.load(imageView,item);
        container.addView(view);
        // The page view itself is the key object, which isViewFromObject matches by identity and
        // destroyItem removes.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
