/*
 * Response envelope typing AbsEntity with an InHead header and an InBody body.
 */
package com.zalvonix.apparel.model.base;

public class BaseResp extends AbsEntity<InHead, InBody>{
}
