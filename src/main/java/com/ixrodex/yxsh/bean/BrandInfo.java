/*
 * Tree-shaped read-only holder: each BrandInfo has an id, a name and a brand list of further
 * BrandInfo objects.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class BrandInfo {
    private List<BrandInfo> brand;
    private String brand_id;
    private String name;

    public List<BrandInfo> getBrand() {
        return brand;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getName() {
        return name;
    }
}
