package me.yokeyword.indexablerv;

/**
 * Stand-in for the IndexableRecyclerView library (me.yokeyword.indexablerv), which is not
 * served: an item of an indexed list, which gives the text it is indexed and sorted by.
 */
public interface IndexableEntity {

    /** The text whose first letter (its pinyin initial for a Chinese character) indexes the item. */
    String getFieldIndexBy();
}
