package com.cyvedor.gurus.mvp.abs;

/**
 * The same page-keyed in-memory source as MutableDataSource, under the name the list screens use.
 */
public class MutablePageKeyedDataSource<T> extends MutableDataSource<T> {
}
