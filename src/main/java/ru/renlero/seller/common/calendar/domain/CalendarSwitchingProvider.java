/*
 * Resolves one of six dependencies, chosen by an integer id, from the same three injected
 * providers. The id is fixed at construction and selects which constructor get calls and how each
 * provider's result is cast. The providers passed in must therefore match that id's case, or get
 * throws ClassCastException. Each get call asks the first, second and third providers once each,
 * in that order, and returns a newly built object; nothing is cached here.
 */
package ru.renlero.seller.common.calendar.domain;

import android.content.Context;

import app.onboarding.AppSettingsHolder;
import app.localization.contract.LanguageCondition;
import app.reviews.state.QuestionStatusState;
import auth.state.AccountRepository;
import app.currency.CurrencyDao;
import currency.CurrencyMapper;
import currency5.CurrencyStore;
import visibility.ShouldShowCurrencyContentUseCase;

import dagger.internal.Factory;

import dagger.internal.Provider;

import ru.renlero.seller.common.onboarding.domain.GetOnboardingStepsUseCase;
import ru.renlero.seller.common.onboarding.domain.OnboardingStatusStore;
import ru.renlero.seller.dashboard.master.domain.mappers.ChartDataMapper;
import ru.renlero.seller.dashboard.master.domain.mappers.BarChartMapper;
import ru.renlero.seller.dashboard.master.domain.usecase.BuildChartBarsUseCase;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository;
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi;
import ru.renlero.seller_app.currency.data.repository.CurrencyRepositoryImpl;
import ru.renlero.tracker.attributes.InstallIdStorage;
import ru.renlero.tracker.attributes.TrackerAttrsManagerImpl;
import ru.renlero.tracker.attributes.TrackerSettings;

// Builds the dependency selected by id; any id above 4 yields the tracker attributes manager.
public final class CalendarSwitchingProvider implements Factory {
    public final Provider firstProvider;
    
    public final Provider secondProvider;
    
    public final Provider thirdProvider;
    
    /**
     * Set once in the constructor and never changed, so a given instance always builds the same
     * type; ids 0 to 4 have explicit cases.
     */
    public final int id;
    
    public CalendarSwitchingProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
    
    @Override
    public final Object get() {
        switch(this.id) {
            case 0:
                // Example: with id 0, firstProvider must yield an IsAnyDaySelectedUseCase,
                // secondProvider a MonthSelectionAbsStartUseCase and thirdProvider a
                // MonthSelectionAbsEndUseCase, which are the types the calendar factories in this
                // package create.
                return new CalendarMonthUseCases((IsAnyDaySelectedUseCase)this.firstProvider.get(), (MonthSelectionAbsStartUseCase)this.secondProvider.get(), (MonthSelectionAbsEndUseCase)this.thirdProvider.get());

            case 1:
                return new OnboardingStatusStore((AppSettingsHolder)this.firstProvider.get(), (GetOnboardingStepsUseCase)this.secondProvider.get(), (LanguageCondition)this.thirdProvider.get());

            case 2:
                return new BuildChartBarsUseCase((ChartDataMapper)this.firstProvider.get(), (BarChartMapper)this.secondProvider.get(), (ShouldShowCurrencyContentUseCase)this.thirdProvider.get());

            case 3:
                return new QuestionsRepository((ReviewsAndQuestionsApi)this.firstProvider.get(), (QuestionStatusState)this.secondProvider.get(), (AccountRepository)this.thirdProvider.get());

            case 4:
                return new CurrencyRepositoryImpl((CurrencyDao)this.firstProvider.get(), (CurrencyStore)this.secondProvider.get(), (CurrencyMapper)this.thirdProvider.get());

            // Negative ids land here as well: both -1 and 7 build a TrackerAttrsManagerImpl,
            // provided the three casts succeed.
            default:
                return new TrackerAttrsManagerImpl((Context)this.firstProvider.get(), (InstallIdStorage)this.secondProvider.get(), (TrackerSettings)this.thirdProvider.get());
        }
    }
}
