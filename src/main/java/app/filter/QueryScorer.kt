package app.filter

import com.misarel.shoppinglist.db.TemplateEntity
import kotlin.math.ln

/**
 * Orders dictionary matches for the query: favourites first, then the higher score (similarity ×
 * (ln(usages + 1) + 1) ÷ (word count + 1)), then the text.
 */
class QueryScorer(val adapter: DictionaryAdapter, val query: String) : Comparator<TemplateEntity> {

    private fun score(item: TemplateEntity): Double =
        DictionaryAdapter.similarity(item.text, query) *
                (ln(item.usages + 1.0) + 1.0) *
                (1.0 / (item.text.split(" ").size + 1))

    override fun compare(a: TemplateEntity, b: TemplateEntity): Int {
        if (a.isFavorite != b.isFavorite) return if (a.isFavorite) -1 else 1
        val byScore = score(b).compareTo(score(a))
        if (byScore != 0) return byScore
        return a.text.compareTo(b.text)
    }
}
