/*
 * Runnable that shows one virus type line per run. While virusIndex is below the list size, it
 * writes "正在" plus that entry's type text, advances the index and re-posts itself on the activity
 * handler one second later. It stops re-posting once the index reaches the list size.
 */
package app.cleaner;

public class TypingTask implements Runnable {

    public final VirusTransitionScenesActivity activity;

    public TypingTask(VirusTransitionScenesActivity activity) {

        this.activity = activity;

    }

    @Override

    public void run() {

        if (VirusTransitionScenesActivity.getVirusList(activity).size() > VirusTransitionScenesActivity.getVirusIndex(activity)) {

            VirusTransitionScenesActivity.getDetailText(activity).setText("正在"

                + VirusTransitionScenesActivity.getVirusList(activity).get(
                    VirusTransitionScenesActivity.getVirusIndex(activity))
                .getVirusTypeEnum().getText());

            VirusTransitionScenesActivity.takeVirusIndex(activity);

            VirusTransitionScenesActivity.getHandler(activity)

                .postDelayed(VirusTransitionScenesActivity.getTypeTextTask(activity), 1000L);

        }

    }

}
