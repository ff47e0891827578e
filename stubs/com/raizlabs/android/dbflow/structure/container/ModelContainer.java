/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure.container;

/**
 * A model held as column values by key, in place of the model object.
 */
public interface ModelContainer<TModel, DataClass> {

    <V> V getValue(String key);

    String getStringValue(String key);

    int getIntValue(String key);

    long getLngValue(String key);

    void put(String key, Object value);

    void putDefault(String key);

    <T> ModelContainer<T, ?> getInstance(Object inValue, Class<T> columnClass);

    DataClass newDataInstance();

    DataClass getData();
}
