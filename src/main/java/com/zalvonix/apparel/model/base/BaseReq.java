/*
 * Request envelope typing AbsEntity with an OutHead header and an Object body.
 */
package com.zalvonix.apparel.model.base;

public class BaseReq extends AbsEntity<OutHead, Object>{
}
