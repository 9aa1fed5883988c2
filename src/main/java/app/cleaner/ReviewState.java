/*
 * Static hand-off of a file list and position, read by FileReviewActivity.
 */
package app.cleaner;

import java.util.ArrayList;

public class ReviewState {
  public static ArrayList<FileItem> getFiles() {
    return files;
  }

  public static ArrayList<FileItem>  files=new ArrayList<>();

  public static volatile int currentPosition=0;

}
