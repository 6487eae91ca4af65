/*
 * Generic holder for a response body that has only one list field, whose element type is T.
 */
package com.cyvedor.gurus.mvp.model.info;

import java.util.List;

/**
 * 只有一个列表的返回：{ "data": [ ... ] }
 */
public class DatasInfo<T> {
    public List<T> data;
}
