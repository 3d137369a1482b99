/*
 * Event payload that wraps one non-null LinkageDetail.
 */
package com.garvador.mesmart.model.event

import com.garvador.mesmart.model.scene.LinkageDetail

class LinkageDetailEvent(val linkageDetail: LinkageDetail)
