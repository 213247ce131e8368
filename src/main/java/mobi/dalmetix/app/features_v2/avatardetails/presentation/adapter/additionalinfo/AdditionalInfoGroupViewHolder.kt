/*
 * Declares a parent row holder for the expandable list, with parent type Any and child type
 * Avatar.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.additionalinfo

import mobi.dalmetix.app.domain.models.Avatar

import com.bignerdranch.expandablerecyclerview.ParentViewHolder

class AdditionalInfoGroupViewHolder protected constructor() : ParentViewHolder<Any, Avatar>(null)
