package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.additionalinfo

import mobi.dalmetix.app.domain.models.Availability

import t.g.a.a

/**
 * The constructor is protected, so only subclasses can create this holder.
 */
class AdditionalInfoViewHolder protected constructor() : a<Availability>(null)
