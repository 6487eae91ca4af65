/*
 * Holds the first, last, previous and next page links of a paged reply, with value equality over
 * all four strings. equals requires an exact class match and uses Objects.equals, so a null link
 * equals only null. hashCode hashes the same four fields, so equal objects share a hash.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Objects;

public class Links extends BaseObservable implements Serializable {
    /**
     "first": "http://api.example/api?page=1",
     "last": "http://api.example/api?page=3",
     "prev": "",
     "next": "http://api.example/api?page=2"
     */
    public String first;
    public String last;
    public String prev;
    public String next;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Links links = (Links) o;

        return Objects.equals(first, links.first) &&
                Objects.equals(last, links.last) &&
                Objects.equals(prev, links.prev) &&
                Objects.equals(next, links.next);
    }

    @Override
    public int hashCode() {

        return Objects.hash(first, last, prev, next);
    }
}
