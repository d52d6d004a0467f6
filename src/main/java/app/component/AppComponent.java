/*
 * Builds an app-wide object graph and two nested scopes of it by hand, passing each provider into
 * the constructors of later ones. AppComponent holds what every scope shares: settings,
 * repository, timer and histogram reporting. A ScopedComponent is created from an AppComponent
 * plus a themed context, scope settings and a patch source, and wires the binder providers that
 * all flow into one BindingDirectorFactory. A ScopedComponentBuilder is created from a finished
 * ScopedComponent and a DivViewFacadeImpl and adds per-view providers, so construction runs root,
 * then scope, then builder.
 */
package app.component;

import actions.ActionFactory;

import analytics.AnalyticsReporter;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.L_2;

import animation.AnimationFactory;

import app.events.TrackLabelProvider;

import app.premium.DelegatingAdapter;

import app.ui.binding.BindingCache;
import app.ui.binding.BindingFactory;
import app.ui.binding.BindingProvider;
import app.ui.binding.BindingResolver;
import app.ui.binding.PathResolver;

import binders.ActionBinder;
import binders.BackgroundBinder;
import binders.BaseBinder;
import binders.BorderBinder;
import binders.ContainerBinder;
import binders.CustomBinder;
import binders.DecorationBinder;
import binders.GalleryBinder;
import binders.GridBinder;
import binders.IndicatorBinder;
import binders.IndicatorBinderFactory;
import binders.InputBinder;
import binders.InputBinderFactory;
import binders.PagerBinder;
import binders.SelectBinder;
import binders.SeparatorBinder;
import binders.SeparatorBinderFactory;
import binders.StateBinder;
import binders.SwitchBinder;
import binders.VideoBinder;

import com.google.android.gms.ads.internal.util.i_2;
import com.google.android.gms.internal.ads.L2_2;
import com.google.android.gms.internal.ads.U6_2;
import com.google.android.gms.internal.ads.ee;

import configuration.ActionHandler;
import configuration.ClockProvider;
import configuration.ComponentProvider;
import configuration.ConfigurationModule;
import configuration.FlagProvider;
import configuration.HandlerProvider;
import configuration.ListenerProvider;
import network.ProviderHolder;
import configuration.QueryBuilder;
import configuration.ScopeSettings;
import configuration.ServiceProvider;

import cpu.CpuUsageMonitor;

import data.DataFormatter;
import data.DataLoader;
import data.DataSource;
import data.Repository;

import dispatch.Dispatcher;

import downloads.DownloadManager;

import errors.ErrorCollector;
import errors.ErrorCollectorFactory;
import errors.ErrorReporter;

import expressions.ExpressionBinder;
import expressions.ExpressionResolver;
import expressions.ExpressionResolverFactory;

import extensions.ExtensionHandler;

import factory.CachedProvider;
import factory.InstanceProvider;

import handlers.HandlerFactory;

import hints.HintController;

import images.ImageBinder;
import images.ImageBinderFactory;

import inject.Provider;

import layout.LayoutBinder;
import layout.LayoutFactory;

import loading.LoaderFactory;

import logging.Logger;

import media.MediaRegistry;
import media.MediaRegistryFactory;

import metrics.HistogramReporter;
import metrics.MetricsTracker;

import patches.PatchApplier;
import patches.PatchManager;
import patches.PatchSource;

import render.RenderFactory;

import scheduling.TimerController;

import settings.Settings;

import setup.AppModule;

import state.StateFactory;

import timing.Timer;
import timing.TimerFactory;

import typeface.TypefaceResolver;

import variables.VariableController;
import variables.VariableFactory;

import view.BindingDirector;
import view.BindingDirectorFactory;
import view.DivViewFacadeImpl;
import view.ViewBinder;
import view.ViewCreator;
import view.ViewNavigator;
import view.ViewNavigatorFactory;
import view.ViewPool;
import view.ViewPoolFactory;
import view.ViewPreloader;
import view.ViewPreloaderFactory;
import view.ViewRegistry;
import view.ViewStateStore;
import view.ViewTracker;
import view.ViewUpdater;

import views.ViewFactory;

import visibility.VisibilityDispatcher;
import visibility.VisibilityDispatcherFactory;
import visibility.VisibilityTracker;

/**
 * Root of the graph: its constructor fills the four fields that ScopedComponent reads from its
 * parent, namely configProvider, histogramProvider, timer and repository.
 */
public final class AppComponent {
    public final AppComponent selfRef = this;

    public final AppModule appModule;

    /**
     * Settings provider handed to each ScopedComponent, where it enters the scope only through the
     * action binder provider.
     */
    public final Provider<Settings> configProvider;

    /**
     * Consumed by the repository constructor below, so it has to be assigned before the repository
     * is built.
     */
    public final Provider<BindingProvider> storageProvider;

    /**
     * Created directly rather than through CachedProvider, then passed into the repository as its
     * first argument.
     */
    public final Dispatcher dispatcher;

    /**
     * Shared by reference with every ScopedComponent built from this component, which wraps it in
     * its analytics reporter provider.
     */
    public final Repository repository;

    /**
     * Shared with child scopes, where it goes into the view state store provider that the pager
     * and custom binders read.
     */
    public final Timer timer;

    /**
     * Each ScopedComponent passes this same provider into its metrics tracker, so all scopes of
     * one AppComponent report through one histogram provider.
     */
    public final Provider<HistogramReporter> histogramProvider;

    /**
     * Builds the root graph in dependency order; the Context reaches the graph only through
     * contextSource and the settings factory.
     */
    public AppComponent(AppModule appModule, Context context) {
        this.appModule = appModule;

        // contextSource and listenerSource go only into LoaderFactory, which backs configProvider.
        InstanceProvider contextSource = InstanceProvider.of(context);
        TrackLabelProvider listenerSource = new TrackLabelProvider(appModule, 3);
        this.configProvider = CachedProvider.of(new LoaderFactory(7, contextSource, listenerSource));
        this.storageProvider = CachedProvider.of(new TimerFactory(appModule, 7));

        this.dispatcher = new Dispatcher(appModule, 4);
        Provider clampingSource = CachedProvider.of(CpuUsageMonitor.InstanceHolder.INSTANCE);
        Dispatcher dispatcherSource = this.dispatcher;

        // Every argument here (dispatcher, storageProvider, the CPU monitor source) is assigned
        // above, which is why the repository comes after them.
        this.repository = new Repository(dispatcherSource, storageProvider, clampingSource);
        this.timer = new Timer(appModule, 9);
        CachedProvider.of(new Dispatcher(dispatcherSource, repository, timer));

        Provider mapperSource = CachedProvider.of(new BindingProvider(appModule, 3));
        // SwitchingProvider with selector 0 builds a HistogramReporter from whatever mapperSource
        // returns, cast to CpuUsageHistogramReporter; any other result type makes that cast throw
        // ClassCastException.
        this.histogramProvider = CachedProvider.of(new SwitchingProvider(mapperSource, 0));
    }

    /**
     * Per-scope graph: the constructor builds every binder provider from scopeModule, the themed
     * context and the parent's shared objects, then completes the two PathResolver cycles; the
     * three accessors expose the results through BindingComponent.
     */
    public static final class ScopedComponent implements BindingComponent {
        public final ScopedComponent selfRef = this;

        public final ConfigurationModule configurationModule;

        public final ScopeSettings scopeSettings;

        /**
         * Read by the context and RenderScript providers here and again by ScopedComponentBuilder
         * for its view tracker.
         */
        public final InstanceProvider themeContextProvider;

        /**
         * Built by L2_2 from the themed context, the theme id and a ProviderHolder; it feeds
         * viewCreatorProvider and the image binder.
         */
        public final Provider<Context> contextProvider;

        public final ComponentProvider themeComponentProvider;

        /**
         * Built from the theme component, the metrics collector provider and the parent's
         * histogram provider; the collector provider can yield null when its flag reads false.
         */
        public final Provider<MetricsTracker> metricsTrackerProvider;

        public final Provider<ViewPool> viewPoolProvider;

        /**
         * Built by L2_2 from context, metrics tracker and view pool; shared by the gallery,
         * extension, separator, image and input binders and by the reporter provider that later
         * becomes pathResolver's delegate.
         */
        public final Provider<ViewCreator> viewCreatorProvider;

        public final ServiceProvider serviceProvider;

        public final Provider<BackgroundBinder> backgroundBinderProvider;

        /**
         * Created without a delegate; loggerProvider and errorReporterProvider receive it before
         * the constructor assigns that delegate near its end.
         */
        public final PathResolver pathResolver;

        public final ProviderHolder primaryHolder;

        /**
         * Goes into the layout, border, image, input, download and patch binder factories.
         */
        public final ProviderHolder defaultHolder;

        public final ListenerProvider listenerProvider;

        public final FlagProvider flagProvider;

        public final Provider<ActionBinder> actionBinderProvider;

        public final Provider<ViewBinder> viewBinderProvider;

        public final Provider<ViewRegistry> viewRegistryProvider;

        /**
         * Shared with the action handler, the tab binder factory and ScopedComponentBuilder's
         * variable controller.
         */
        public final ClockProvider clockProvider;

        /**
         * Used by the action handler, base binder, tab binder factory, director factory and the
         * builder's variable controller.
         */
        public final Provider<HintController> hintControllerProvider;

        public final Provider<ActionHandler> actionHandlerProvider;

        public final Provider<Logger> loggerProvider;

        public final ComponentProvider componentProvider;

        public final Provider<BorderBinder> borderBinderProvider;

        public final Provider<DecorationBinder> decorationBinderProvider;

        /**
         * Passed into most binder factories that follow, so a change to its own inputs reaches
         * most binders at once.
         */
        public final Provider<BaseBinder> baseBinderProvider;

        public final ClockProvider secondaryClockProvider;

        public final Provider<ViewUpdater> viewUpdaterProvider;

        public final ListenerProvider secondaryListenerProvider;

        public final Provider<ContainerBinder> containerBinderProvider;

        /**
         * Feeds the error reporter and the gallery, grid, extension, separator, image and input
         * binders.
         */
        public final Provider<ErrorCollector> errorCollectorProvider;

        public final Provider<ErrorReporter> errorReporterProvider;

        /**
         * Created empty like pathResolver; its delegate becomes the BindingDirectorFactory
         * provider, which getBindingDirector reads through it. Gallery, grid, extension, separator
         * and input binders, the reporter provider and the builder all hold it.
         */
        public final PathResolver bindingPathResolver;

        /**
         * One provider shared by the gallery, pager, custom, input, download, patch, select,
         * switch and timer controller factories and the builder's expression binder.
         */
        public final Provider<ExpressionResolver> expressionResolverProvider;

        public final Provider<GalleryBinder> galleryBinderProvider;

        public final Provider<StateBinder> stateBinderProvider;

        public final ServiceProvider defaultServiceProvider;

        public final Provider<ViewStateStore> viewStateStoreProvider;

        public final Provider<PagerBinder> pagerBinderProvider;

        public final Provider<CustomBinder> customBinderProvider;

        public final Provider<GridBinder> gridBinderProvider;

        public final Provider<ExtensionHandler> extensionHandlerProvider;

        public final Provider<IndicatorBinder> indicatorBinderProvider;

        public final Provider<SeparatorBinder> separatorBinderProvider;

        public final Provider<TypefaceResolver> typefaceResolverProvider;

        public final Provider<ImageBinder> imageBinderProvider;

        /**
         * Feeds the input binder and the visibility tracker.
         */
        public final FlagProvider secondaryFlagProvider;

        public final Provider<VisibilityDispatcher> visibilityDispatcherProvider;

        public final Provider<InputBinder> inputBinderProvider;

        public final ComponentProvider defaultComponentProvider;

        /**
         * Held directly rather than behind CachedProvider, like delegatingAdapter and
         * patchBinderFactory, and passed as is to the director factory.
         */
        public final L_2 tabBinderFactory;

        public final DelegatingAdapter delegatingAdapter;

        public final Provider<DownloadManager> downloadManagerProvider;

        public final Provider<PatchApplier> patchApplierProvider;

        public final ListenerProvider defaultListenerProvider;

        public final ee patchBinderFactory;

        public final Provider<PatchManager> patchManagerProvider;

        public final Provider<SelectBinder> selectBinderProvider;

        public final Provider<SwitchBinder> switchBinderProvider;

        public final Provider<VideoBinder> videoBinderProvider;

        public final Provider<TimerController> timerControllerProvider;

        public final Provider<MediaRegistry> mediaRegistryProvider;

        /**
         * Returned by getVisibilityTracker.
         */
        public final Provider<VisibilityTracker> visibilityTrackerProvider;

        public final Provider<AnalyticsReporter> analyticsReporterProvider;

        public final Provider<RenderScript> renderScriptProvider;

        /**
         * Built last in the constructor and read only by ScopedComponentBuilder for its data
         * loader.
         */
        public final ServiceProvider extraServiceProvider;

        /**
         * Order matters: each provider is passed into later factories, and the two path resolvers
         * receive their delegates only after all their consumers exist, because the director
         * provider itself depends on those consumers.
         */
        public ScopedComponent(
                AppComponent parent,
                ConfigurationModule scopeModule,
                ContextThemeWrapper themeContext,
                Integer themeId,
                ScopeSettings scopeSettings,
                PatchSource patchSource) {
            this.configurationModule = scopeModule;
            this.scopeSettings = scopeSettings;
            this.themeContextProvider = InstanceProvider.of(themeContext);
            InstanceProvider themeIdProvider = InstanceProvider.of(themeId);
            // Each scope-level provider class here (ProviderHolder, ListenerProvider,
            // FlagProvider, ClockProvider, ComponentProvider, ServiceProvider, HandlerProvider) is
            // built from scopeModule with a distinct integer per instance; for FlagProvider, for
            // example, the four instances use 3, 0, 2 and 1.
            ProviderHolder poolFactory = new ProviderHolder(scopeModule, 2);
            this.contextProvider = CachedProvider.of(new L2_2(themeContextProvider, themeIdProvider, poolFactory, 3));
            this.themeComponentProvider = new ComponentProvider(scopeModule, 2);
            FlagProvider metricsFlag = new FlagProvider(scopeModule, 3);
            QueryBuilder sortFactory = new QueryBuilder(scopeModule);
            // Yields a MetricsCollector only when metricsFlag reads true and null otherwise;
            // ConditionalProvider reads the QueryBuilder value in both cases.
            Provider metricsCollectorProvider = CachedProvider.of(new ConditionalProvider(metricsFlag, sortFactory));
            // Reused from the parent rather than rebuilt, so every scope shares it.
            Provider<HistogramReporter> histogramProvider = parent.histogramProvider;
            this.metricsTrackerProvider = CachedProvider.of(
                new ViewFactory(themeComponentProvider, metricsCollectorProvider, histogramProvider, 4, false));
            this.viewPoolProvider = CachedProvider.of(ViewPoolFactory.InstanceHolder.INSTANCE);
            this.viewCreatorProvider = CachedProvider.of(new L2_2(contextProvider, metricsTrackerProvider, viewPoolProvider, 6));
            this.serviceProvider = new ServiceProvider(scopeModule, 1);
            this.backgroundBinderProvider = CachedProvider.of(new PathResolver(serviceProvider, 18));
            // Built with only an integer, unlike the PathResolver above that wraps
            // serviceProvider; it stays incomplete until its delegate is assigned near the end.
            this.pathResolver = new PathResolver(6);
            this.primaryHolder = new ProviderHolder(scopeModule, 1);
            this.defaultHolder = new ProviderHolder(scopeModule, 0);
            this.listenerProvider = new ListenerProvider(scopeModule, 1);
            this.flagProvider = new FlagProvider(scopeModule, 0);
            ClockProvider httpClient = new ClockProvider(scopeModule, 2);
            ListenerProvider memoryFactory = new ListenerProvider(scopeModule, 3);
            Provider<Settings> configProvider = parent.configProvider;
            // The parent's settings provider enters the scope only here, combined by L2_2 with a
            // clock and a listener provider.
            this.actionBinderProvider = CachedProvider.of(new L2_2(configProvider, httpClient, memoryFactory, 7));
            Provider layoutProvider = CachedProvider.of(
                new LayoutFactory(defaultHolder, listenerProvider, flagProvider, actionBinderProvider, 2));
            this.viewBinderProvider = CachedProvider.of(new TimerFactory(layoutProvider, 14));
            this.viewRegistryProvider = CachedProvider.of(new TrackLabelProvider(serviceProvider, 13));
            this.clockProvider = new ClockProvider(scopeModule, 0);
            HandlerProvider hintHandler = new HandlerProvider(scopeModule, 1);
            this.hintControllerProvider = CachedProvider.of(new BindingProvider(hintHandler, 8));
            this.actionHandlerProvider = CachedProvider.of(
                new LayoutBinder(viewRegistryProvider, clockProvider, hintControllerProvider, 5));
            this.loggerProvider = CachedProvider.of(
                new RenderFactory(pathResolver, primaryHolder, viewBinderProvider, actionHandlerProvider, 3));
            HandlerProvider borderHandler = new HandlerProvider(scopeModule, 2);
            FlagProvider borderFlag = new FlagProvider(scopeModule, 2);
            this.componentProvider = new ComponentProvider(scopeModule, 1);
            this.borderBinderProvider = CachedProvider.of(new StateFactory(
                flagProvider, defaultHolder, actionBinderProvider, borderHandler, borderFlag, componentProvider, 1));
            // SwitchingProvider with any selector other than 0, here 1, wraps the border binder's
            // result in a DecorationBinder.
            this.decorationBinderProvider = CachedProvider.of(new SwitchingProvider(borderBinderProvider, 1));
            Provider componentBindingProvider = CachedProvider.of(new BindingProvider(componentProvider, 11));
            // U6_2 receives the background, logger, hint, decoration and component-binding
            // providers, so all five must be assigned before this line.
            this.baseBinderProvider = CachedProvider.of(new U6_2(
                backgroundBinderProvider, loggerProvider, hintControllerProvider, decorationBinderProvider,
                componentBindingProvider));
            this.secondaryClockProvider = new ClockProvider(scopeModule, 1);
            HandlerProvider updaterHandler = new HandlerProvider(scopeModule, 0);
            this.viewUpdaterProvider = CachedProvider.of(new ActionFactory(16, secondaryClockProvider, updaterHandler));
            this.secondaryListenerProvider = new ListenerProvider(scopeModule, 2);
            this.containerBinderProvider = CachedProvider.of(new RenderFactory(
                baseBinderProvider, viewUpdaterProvider, serviceProvider, secondaryListenerProvider, 4));
            this.errorCollectorProvider = CachedProvider.of(ErrorCollectorFactory.InstanceHolder.INSTANCE);
            // The error reporter takes the error collector and pathResolver, the latter still
            // without a delegate at this point.
            this.errorReporterProvider = CachedProvider.of(new Repository(10, errorCollectorProvider, pathResolver));
            this.bindingPathResolver = new PathResolver(6);
            this.expressionResolverProvider = CachedProvider.of(ExpressionResolverFactory.InstanceHolder.INSTANCE);
            this.galleryBinderProvider = CachedProvider.of(new StateFactory(
                baseBinderProvider, viewCreatorProvider, errorReporterProvider, errorCollectorProvider,
                bindingPathResolver, expressionResolverProvider, 2));
            this.stateBinderProvider = CachedProvider.of(new TrackLabelProvider(baseBinderProvider, 15));
            this.defaultServiceProvider = new ServiceProvider(scopeModule, 0);
            Timer timer = parent.timer;
            // The parent's timer enters the scope only here, combined with defaultServiceProvider.
            this.viewStateStoreProvider = CachedProvider.of(new AppModule(8, defaultServiceProvider, timer));
            this.pagerBinderProvider = CachedProvider.of(new LayoutFactory(
                baseBinderProvider, serviceProvider, viewStateStoreProvider, expressionResolverProvider, 3));
            this.customBinderProvider = CachedProvider.of(new BindingResolver(
                baseBinderProvider, serviceProvider, viewStateStoreProvider, expressionResolverProvider, 4));
            this.gridBinderProvider = CachedProvider.of(new AnimationFactory(
                baseBinderProvider, errorReporterProvider, errorCollectorProvider, bindingPathResolver, 2));
            this.extensionHandlerProvider = CachedProvider.of(new LayoutFactory(
                baseBinderProvider, viewCreatorProvider, bindingPathResolver, errorCollectorProvider, 5));
            this.indicatorBinderProvider = CachedProvider.of(IndicatorBinderFactory.InstanceHolder.INSTANCE);
            this.separatorBinderProvider = CachedProvider.of(new SeparatorBinderFactory(
                baseBinderProvider, viewCreatorProvider, bindingPathResolver, errorCollectorProvider,
                borderBinderProvider, indicatorBinderProvider));
            this.typefaceResolverProvider = CachedProvider.of(new TrackLabelProvider(secondaryClockProvider, 8));
            this.imageBinderProvider = CachedProvider.of(new ImageBinderFactory(
                baseBinderProvider, viewCreatorProvider, metricsTrackerProvider, typefaceResolverProvider,
                borderBinderProvider, defaultHolder, viewBinderProvider, errorCollectorProvider, contextProvider));
            this.secondaryFlagProvider = new FlagProvider(scopeModule, 1);
            this.visibilityDispatcherProvider = CachedProvider.of(VisibilityDispatcherFactory.InstanceHolder.INSTANCE);
            this.inputBinderProvider = CachedProvider.of(new InputBinderFactory(
                baseBinderProvider, viewCreatorProvider, bindingPathResolver, secondaryFlagProvider,
                visibilityDispatcherProvider, borderBinderProvider, errorReporterProvider, errorCollectorProvider,
                defaultHolder, viewBinderProvider, expressionResolverProvider));
            this.defaultComponentProvider = new ComponentProvider(scopeModule, 0);
            this.tabBinderFactory = new L_2(baseBinderProvider, defaultComponentProvider, clockProvider, hintControllerProvider);
            this.delegatingAdapter = new DelegatingAdapter(15, baseBinderProvider, indicatorBinderProvider);
            InstanceProvider patchSourceProvider = InstanceProvider.of(patchSource);
            this.downloadManagerProvider = CachedProvider.of(
                new BindingCache(patchSourceProvider, flagProvider, expressionResolverProvider, defaultHolder));
            this.patchApplierProvider = CachedProvider.of(
                new HandlerFactory(7, expressionResolverProvider, downloadManagerProvider));
            this.defaultListenerProvider = new ListenerProvider(scopeModule, 0);
            this.patchBinderFactory = new ee(
                baseBinderProvider, defaultHolder, secondaryClockProvider, patchApplierProvider,
                expressionResolverProvider, defaultListenerProvider);
            this.patchManagerProvider = CachedProvider.of(
                new ActionFactory(11, expressionResolverProvider, downloadManagerProvider));
            this.selectBinderProvider = CachedProvider.of(new BindingFactory(
                baseBinderProvider, viewUpdaterProvider, patchManagerProvider, expressionResolverProvider));
            this.switchBinderProvider = CachedProvider.of(new BindingResolver(
                baseBinderProvider, viewUpdaterProvider, patchManagerProvider, expressionResolverProvider, 5));
            this.videoBinderProvider = CachedProvider.of(
                new LayoutBinder(baseBinderProvider, patchApplierProvider, flagProvider, 7));
            // Joins the per-type binders with the view pool, hints and indicators into one
            // director provider. Because gallery, grid and other binders already hold
            // bindingPathResolver, they reach this director through it rather than by direct
            // reference.
            Provider directorProvider = CachedProvider.of(new BindingDirectorFactory(
                viewPoolProvider, containerBinderProvider, galleryBinderProvider, stateBinderProvider,
                pagerBinderProvider, customBinderProvider, gridBinderProvider, extensionHandlerProvider,
                separatorBinderProvider, imageBinderProvider, inputBinderProvider, tabBinderFactory,
                delegatingAdapter, patchBinderFactory, selectBinderProvider, switchBinderProvider,
                videoBinderProvider, hintControllerProvider, indicatorBinderProvider));
            // The path resolvers are created empty to break dependency cycles; their delegates are set once.
            PathResolver directorResolver = bindingPathResolver;
            // A non-null delegate means this resolver was already wired; the constructor throws
            // instead of replacing it.
            if (directorResolver.delegate != null) {
                throw new IllegalStateException();
            }
            // getBindingDirector reads bindingPathResolver, so this assignment is what lets it
            // return the director.
            directorResolver.delegate = directorProvider;
            PathResolver reporterResolver = pathResolver;
            // reporterProvider takes bindingPathResolver, whose delegate was set just above, and
            // then becomes the delegate of pathResolver, which the logger and error reporter
            // providers already hold.
            Provider reporterProvider = CachedProvider.of(new LoaderFactory(10, viewCreatorProvider, bindingPathResolver));
            if (reporterResolver.delegate != null) {
                throw new IllegalStateException();
            }
            reporterResolver.delegate = reporterProvider;
            this.timerControllerProvider = CachedProvider.of(new WiringFactory(9, flagProvider, expressionResolverProvider));
            this.mediaRegistryProvider = CachedProvider.of(MediaRegistryFactory.InstanceHolder.INSTANCE);
            this.visibilityTrackerProvider = CachedProvider.of(
                new ActionFactory(13, secondaryFlagProvider, visibilityDispatcherProvider));
            // The parent's repository enters the scope only here, wrapped for the analytics
            // reporter.
            Repository repository = parent.repository;
            this.analyticsReporterProvider = CachedProvider.of(new Timer(repository, 14));
            // The RenderScript provider is built from the themed context by TimerFactory.
            this.renderScriptProvider = CachedProvider.of(new TimerFactory(themeContextProvider, 11));
            this.extraServiceProvider = new ServiceProvider(scopeModule, 2);
        }

        @Override
        public final BindingDirector getBindingDirector() {
            // Casts the resolver's result; if its delegate yields anything other than a
            // BindingDirector, this throws ClassCastException.
            return (BindingDirector) bindingPathResolver.get();
        }

        @Override
        public final VisibilityTracker getVisibilityTracker() {
            return visibilityTrackerProvider.get();
        }

        @Override
        public final ViewBinder getViewBinder() {
            return viewBinderProvider.get();
        }
    }

    /**
     * Per-view layer: its constructor reads providers from a finished ScopedComponent and adds
     * ones built around the DivViewFacadeImpl, exposing them only as fields.
     */
    public static final class ScopedComponentBuilder implements ViewComponent {
        public final ScopedComponent moduleInstance;

        public final Provider<ViewPreloader> viewPreloaderProvider;

        public final Provider<ViewTracker> viewTrackerProvider;

        public final InstanceProvider facadeProvider;

        public final Provider<VariableController> variableControllerProvider;

        public final Provider<DataSource> dataSourceProvider;

        public final Provider<DataLoader> dataLoaderProvider;

        public final Provider<DataFormatter> dataFormatterProvider;

        public final Provider<ViewNavigator> viewNavigatorProvider;

        public final Provider<ExpressionBinder> expressionBinderProvider;

        /**
         * module1 is a completed ScopedComponent, so the bindingPathResolver passed on below
         * already has its delegate.
         */
        public ScopedComponentBuilder(ScopedComponent module1, DivViewFacadeImpl dependency1) {
            this.moduleInstance = module1;
            this.viewPreloaderProvider = CachedProvider.of(ViewPreloaderFactory.InstanceHolder.INSTANCE);
            InstanceProvider dependency = module1.themeContextProvider;
            this.viewTrackerProvider = CachedProvider.of(new HandlerFactory(9, dependency, viewPreloaderProvider));
            // The facade enters the graph only here; the variable controller, data source,
            // WiringFactory provider and data formatter all take facadeProvider.
            this.facadeProvider = InstanceProvider.of(dependency1);
            ClockProvider clockProvider = module1.clockProvider;
            Provider<HintController> hintControllerProvider = module1.hintControllerProvider;
            this.variableControllerProvider = CachedProvider.of(
                new VariableFactory(facadeProvider, clockProvider, hintControllerProvider, 0));
            // shape and directorResolver are the same field read twice from module1, so the data
            // source and the mode provider share one resolver.
            PathResolver shape = module1.bindingPathResolver;
            this.dataSourceProvider = CachedProvider.of(new Repository(0, facadeProvider, shape));
            PathResolver directorResolver = module1.bindingPathResolver;
            Provider mode = CachedProvider.of(new WiringFactory(2, facadeProvider, directorResolver));
            ServiceProvider extraServiceProvider = module1.extraServiceProvider;
            // Built by i_2 from the scope's extra service provider, the data source and mode, so
            // those must be created first.
            this.dataLoaderProvider = CachedProvider.of(new i_2(extraServiceProvider, dataSourceProvider, mode));
            this.dataFormatterProvider = CachedProvider.of(new BindingProvider(facadeProvider, 1));
            this.viewNavigatorProvider = CachedProvider.of(ViewNavigatorFactory.InstanceHolder.INSTANCE);
            Provider<ExpressionResolver> expressionResolverProvider = module1.expressionResolverProvider;
            ListenerProvider defaultListenerProvider = module1.defaultListenerProvider;
            // The explicit Object casts steer overload resolution toward a VariableFactory
            // constructor with Object parameters; the trailing integer is 1 here, where the
            // variable controller above used 0.
            this.expressionBinderProvider = CachedProvider.of(new VariableFactory(
                (Object) expressionResolverProvider, (Object) defaultListenerProvider, (Object) viewNavigatorProvider, 1));
        }
    }
}
