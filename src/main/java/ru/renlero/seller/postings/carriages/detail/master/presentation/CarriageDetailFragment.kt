package ru.renlero.seller.postings.carriages.detail.master.presentation

import androidx.fragment.app.Fragment

// The carriage detail's destination in addPostingsGraph. Its screen and view model
// (CarriageDetailScreen, CarriageDetailViewModel) are not in the build yet (README: Postings).
class CarriageDetailFragment : Fragment()
