// Stands for androidx.compose.material.icons.filled.SearchKt (Icons.Filled.Search).
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;

public final class SearchIcons {
    private SearchIcons() {
    }

    public static IconHolder searchIcon() {
        return new IconHolder(SearchKt.getSearch(Icons.Filled.INSTANCE));
    }
}
