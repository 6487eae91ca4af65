package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * The sample also has source and deleted_at, which have no field here.
 */
public class BannerInfo extends BaseObservable implements Serializable {
    /**
     {
     "id": 1,
     "local_code": 1,
     "picture": "",
     "weight": 1,
     "locality": "banana",
     "title": "banana测试",
     "type": "2",
     "target": "",
     "url": "pages/home/discovery/banner",
     "position": 0,
     "source": "guru",
     "status": 2,
     "start_time": "2019-01-10",
     "end_time": "2019-01-12",
     "brand": "guru",
     "hits": 4454545,
     "created_at": "2019-01-08 04:20:00",
     "updated_at": "2019-01-10 18:14:57",
     "deleted_at": null,
     "type_name": "url",
     "module_name": "发现",
     "show_status": true
     }
     */
    public int id;
    public int local_code;
    public String picture;
    public int weight;
    public String locality;
    public String title;
    /**
     * type holds a code such as "2", while type_name holds its name, such as "url".
     */
    public String type;
    public String target;
    public String url;
    /**
     * A String here, although the sample sends position as the number 0.
     */
    public String position;
    public String brand;
    public int status;
    public String start_time;
    public String end_time;
    /**
     * The sample hits of 4454545 fits in int.
     */
    public int hits;
    public String created_at;
    /**
     * Declared as Object, unlike created_at, so its runtime type depends on the parser.
     */
    public Object updated_at;
    public String type_name;
    public String module_name;
    public boolean show_status;
}
