/*
 * Holds three string lists, up, mid and down, with value-based equality and hashing.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Pics extends BaseObservable implements Serializable {

    public List<String> up;
    public List<String> mid;
    public List<String> down;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Pics pics = (Pics) o;
        // List equality goes element by element in order, so the same strings in a different order
        // make two Pics unequal, and a null list matches only another null.
        return Objects.equals(up, pics.up) &&
                Objects.equals(mid, pics.mid) &&
                Objects.equals(down, pics.down);
    }

    @Override
    public int hashCode() {
        return Objects.hash(up, mid, down);
    }
}
