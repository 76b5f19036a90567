// The app-wide data-binding mapper that the Android data-binding build would generate (this Maven
// build has none): it asks the app's mapper and the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Mappers in the order they were added: the app's own mapper first, then its dependencies
     * depth-first. Lookups try them in this order.
     */
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        add(new com.misarel.shoppinglist.DataBinderMapperImpl());
    }

    /**
     * Adds a mapper unless one of the same class is already present, then recurses into its
     * dependencies. The class check stops duplicates and cycles; for example, two mappers that
     * both list the same library mapper add it only once.
     */
    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    /**
     * Returns the first non-null binding from the mappers in order, or null when none of them
     * knows layoutId.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /**
     * Same first-match lookup, for a layout whose root is several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
