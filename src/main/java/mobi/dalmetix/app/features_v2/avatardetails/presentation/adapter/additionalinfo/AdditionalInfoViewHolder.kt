/*
 * Declares a child row holder for the expandable list, typed for Availability items and having no
 * members.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.additionalinfo

import mobi.dalmetix.app.domain.models.Availability

import com.bignerdranch.expandablerecyclerview.ChildViewHolder

class AdditionalInfoViewHolder protected constructor() : ChildViewHolder<Availability>(null)
