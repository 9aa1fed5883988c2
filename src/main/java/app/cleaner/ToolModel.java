/*
 * Immutable value holding one non-null tool title. Equality, hash code and text form depend only
 * on the title, so two models with the same title match as map keys.
 */
package app.cleaner;

public final class ToolModel {

    @NotNull
    public final String titleName;


    public ToolModel(@NotNull String titleName) {
        // copy repeats this null check before building the new instance.
        Checks.checkParameterIsNotNull(titleName, "titleName");
        this.titleName = titleName;
    }

    @NotNull
    public final String getTitleName() {
        return this.titleName;
    }

    @NotNull
    public final String component1() {
        return this.titleName;
    }

    @NotNull
    public final ToolModel copy(@NotNull String titleName) {
        Checks.checkParameterIsNotNull(titleName, "titleName");
        return new ToolModel(titleName);
    }

    @Override
    @NotNull
    public String toString() {
        return "ToolModel(titleName=" + this.titleName + ")";
    }

    @Override
    public int hashCode() {
        return this.titleName.hashCode();
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        // Identity returns true at once; otherwise only another ToolModel with an equal title
        // matches, and null fails the instanceof test.
        if (this != other) {
            if (other instanceof ToolModel) {
                ToolModel model = (ToolModel) other;
                if (Checks.areEqual(this.titleName, model.titleName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    // Copies the model, taking the current title when bit 0 of the mask is set
    public static ToolModel copy$default(ToolModel model, String titleName, int mask, Object marker) {
        // Example: mask 1 with a null title returns a copy titled like model; mask 0 passes the
        // given title on to copy, which rejects null. marker is not read.
        if ((mask & 1) != 0) {
            titleName = model.titleName;
        }

        return model.copy(titleName);
    }
}
