package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.additionalinfo

import mobi.dalmetix.app.domain.models.Avatar

import t.g.a.c

/**
 * The constructor is protected, so only subclasses can create this holder.
 */
class AdditionalInfoGroupViewHolder protected constructor() : c<Any, Avatar>(null)
