package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the language screen (LanguagesActivity): the root and the list of languages.
 */
public final class LanguagesBinding {

    public final ConstraintLayout root;

    public final RecyclerView languageList;

    public LanguagesBinding(ConstraintLayout root, RecyclerView languageList) {
        this.root = root;
        this.languageList = languageList;
    }
}
