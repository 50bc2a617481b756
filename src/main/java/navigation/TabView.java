/*
 * Declares the callbacks a view implements to show an empty state, a list of strings, a message, a
 * loading flag, and a title with a subtitle.
 */
package navigation;

import com.peldelia.core.ContextProvider;

import java.util.ArrayList;

/**
 * Implementers also supply a context through ContextProvider.
 */
public interface TabView extends ContextProvider {
    void showEmptyState();

    void showItems(ArrayList<String> arrayList);

    void showMessage(String str);

    void setLoading(boolean isLoading);

    void showTitleAndSubtitle(String title, String subtitle);
}
