/*
 * Data holder for one page of a paged outline reply: paging counters, page URLs, an expiry time
 * and status, a live channel, and this page's list of Recorded items. equals and hashCode both
 * cover all fifteen fields. Two pages are therefore equal only when every counter and URL matches
 * and each list item matches by Recorded.equals.
 */
package com.cyvedor.gurus.mvp.model.info;

import java.util.List;
import java.util.Objects;

/**
 * 课程大纲实体
 */
public class CourseOutlineInfo {
    /**
     {
     "current_page": 1,
     "data": [
     {
     "begin_at": "2019-02-18",
     "finish_at": "2019-02-18"
     }
     ],
     "from": 1,
     "last_page": 3,
     "per_page": 15,
     "prev_page_url": '',
     "to": 15,
     "total": 44,
     "expired_at": "2019-05-18 21:20:00"
     }
     */

    public int current_page;
    public String first_page_url;
    /**
     * from and to give the positions of this page's first and last items. In the sample, page 1
     * with per_page 15 gives from 1 and to 15, and total 44 at 15 per page gives last_page 3.
     */
    public int from;
    public int last_page;
    public String last_page_url;
    public String next_page_url;
    public String path;
    public int per_page;
    public String prev_page_url;
    public int to;
    public int total;
    public String expired_at;
    public String expired_status;
    public String live_channel;
    public List<Recorded> data;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        CourseOutlineInfo that = (CourseOutlineInfo) o;

        return current_page == that.current_page &&
                from == that.from &&
                last_page == that.last_page &&
                per_page == that.per_page &&
                to == that.to &&
                total == that.total &&
                Objects.equals(first_page_url, that.first_page_url) &&
                Objects.equals(last_page_url, that.last_page_url) &&
                Objects.equals(next_page_url, that.next_page_url) &&
                Objects.equals(path, that.path) &&
                Objects.equals(prev_page_url, that.prev_page_url) &&
                Objects.equals(expired_at, that.expired_at) &&
                Objects.equals(expired_status, that.expired_status) &&
                Objects.equals(live_channel, that.live_channel) &&
                Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {

        return Objects.hash(current_page, first_page_url, from, last_page, last_page_url,
                next_page_url, path, per_page, prev_page_url, to, total, expired_at, expired_status, live_channel, data);
    }
}
