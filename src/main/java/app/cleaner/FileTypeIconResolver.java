/*
 * Maps a numeric file type code to the drawable resource id of its icon, checking the listed codes
 * in turn. Any unlisted code gets the unknown-type icon. Type 9 gets -1 instead of a drawable.
 */
package app.cleaner;

public class FileTypeIconResolver {
    public static int getFileTypeIconRes(int type) {
        if (type == 10) {
            return R.drawable.space_file_type_folder;
        } else if (type == 9) {
            // -1 is not a resource id, so this value cannot be passed on as a drawable.
            return -1;
        } else if (type == 2) {
            return R.drawable.space_file_type_txt;
        } else if (type == 15) {
            return R.drawable.space_file_type_pdf;
        } else if (type == 14) {
            return R.drawable.space_file_type_word;
        } else if (type == 8) {
            return R.drawable.space_file_type_zip;
        } else if (type == 5) {
            return R.drawable.space_file_type_video;
        } else if (type == 4) {
            return R.drawable.space_file_type_pic;
        } else if (type == 6) {
            return R.drawable.space_file_type_music;
        } else if (type == 12) {
            return R.drawable.space_file_type_xls;
        } else if (type == 11) {
            return R.drawable.space_file_type_ppt;
        } else {
            return R.drawable.space_file_type_unknown;
        }
    }
}
