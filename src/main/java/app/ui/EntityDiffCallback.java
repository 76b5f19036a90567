/*
 * Tells RecyclerView's DiffUtil how to match rows of stored entities. areItemsTheSame pairs an old
 * and a new element by id. areContentsTheSame is asked only about such pairs and uses the entity's
 * own equals to decide whether the row must be redrawn. The kind field picks the entity class for
 * both methods: 0, 2 and 4 are ListEntity, 1 ProductBarcodeEntity, 5 MeasureUnitEntity, 6
 * TemplateEntity, and 3 or any other value ItemEntity.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.db.MeasureUnitEntity;
import com.misarel.shoppinglist.db.ProductBarcodeEntity;
import com.misarel.shoppinglist.db.TemplateEntity;

public final class EntityDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Must agree with the element type of the adapter using this callback; a mismatch throws
     * ClassCastException at the first comparison.
     */
    public final int kind;

    /**
     * Checked-price total per list id for the budget page (kind 2): ListTotalsLoader fills it and
     * the budget adapter reads it.
     */
    public java.util.HashMap<Long, Double> listListTotals = new java.util.HashMap<>();

    public EntityDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object a, Object b) {

        switch (this.kind) {
            case 0: {
                return ((ListEntity) a).equals((ListEntity) b);
            }
            case 1: {
                return ((ProductBarcodeEntity) a).equals((ProductBarcodeEntity) b);
            }
            case 2: {
                return ((ListEntity) a).equals((ListEntity) b);
            }
            case 3: {
                return ((ItemEntity) a).equals((ItemEntity) b);
            }
            case 4: {
                return ((ListEntity) a).equals((ListEntity) b);
            }
            case 5: {
                return ((MeasureUnitEntity) a).equals((MeasureUnitEntity) b);
            }
            case 6: {
                return ((TemplateEntity) a).equals((TemplateEntity) b);
            }
            // Kind 3 and every unlisted kind land here.
            default: return ((ItemEntity) a).equals((ItemEntity) b);
        }
    }

    /**
     * Example: old ids [1, 2] and new ids [2, 3] pair the two rows with id 2, so DiffUtil reports
     * id 1 removed and id 3 inserted. A row whose id stays but whose fields change is kept and
     * handed to areContentsTheSame.
     */
    @Override
    public final boolean areItemsTheSame(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                ListEntity a0 = (ListEntity) a;
                ListEntity b0 = (ListEntity) b;
                return a0.getId() == b0.getId();
            }
            case 1: {
                ProductBarcodeEntity a1 = (ProductBarcodeEntity) a;
                ProductBarcodeEntity b1 = (ProductBarcodeEntity) b;
                return a1.getId() == b1.getId();
            }
            case 2: {
                ListEntity a2 = (ListEntity) a;
                ListEntity b2 = (ListEntity) b;
                return a2.getId() == b2.getId();
            }
            case 3: {
                ItemEntity a3 = (ItemEntity) a;
                ItemEntity b3 = (ItemEntity) b;
                return a3.getId() == b3.getId();
            }
            case 4: {
                ListEntity a4 = (ListEntity) a;
                ListEntity b4 = (ListEntity) b;
                return a4.getId() == b4.getId();
            }
            case 5: {
                MeasureUnitEntity a5 = (MeasureUnitEntity) a;
                MeasureUnitEntity b5 = (MeasureUnitEntity) b;
                return a5.getId() == b5.getId();
            }
            case 6: {
                TemplateEntity a6 = (TemplateEntity) a;
                TemplateEntity b6 = (TemplateEntity) b;
                return a6.getId() == b6.getId();
            }
            default: {
                ItemEntity a7 = (ItemEntity) a;
                ItemEntity b7 = (ItemEntity) b;
                return a7.getId() == b7.getId();
            }
        }
    }
}
