/*
 * Declares the Dagger component tree that supplies objects to the app, its activities, fragments,
 * views, services and ViewModels. SingletonC is the root, and each nested @Module names one child
 * component and binds its specific Builder to the matching Hilt builder interface, so the links
 * run SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC,
 * ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. A child can only be built
 * after its parent exists, and it sees every binding of its ancestors. Adding an injected activity
 * or @HiltViewModel means adding its injector interface or its KeyModule and BindsModule to the
 * right component here.
 */
package com.syrafen.wmpad.app;

import com.syrafen.wmpad.ui.LoginActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.LoginVM_HiltModules;
import com.syrafen.wmpad.ui.MainActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.MainVM_HiltModules;
import com.syrafen.wmpad.ui.WifiSetActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.WifiVM_HiltModules;
import com.syrafen.wmpad.ui.bledtu.BleDtuActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.bledtu.BleDtuVM_HiltModules;
import com.syrafen.wmpad.ui.flow.FailDetailActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.flow.FailDetailVM_HiltModules;
import com.syrafen.wmpad.ui.flow.InfoActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.flow.InfoVM_HiltModules;
import com.syrafen.wmpad.ui.flow.InputOutputActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.flow.InputOutputVM_HiltModules;
import com.syrafen.wmpad.ui.flow.ManualActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.flow.ManualVM_HiltModules;
import com.syrafen.wmpad.ui.flow.ResultActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.flow.StartActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.intelligenttooling.ItFailDetailActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.intelligenttooling.ItFailDetailVM_HiltModules;
import com.syrafen.wmpad.ui.intelligenttooling.ItInfoActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.intelligenttooling.ItInfoVM_HiltModules;
import com.syrafen.wmpad.ui.intelligenttooling.ItManualActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.intelligenttooling.ItManualVM_HiltModules;
import com.syrafen.wmpad.ui.intelligenttooling.ItResultActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.intelligenttooling.ItStartActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.intelligenttooling.ItStartVM_HiltModules;
import com.syrafen.wmpad.ui.kaheflow.KaHeDtuActivity_GeneratedInjector;
import com.syrafen.wmpad.ui.kaheflow.KaHeDtuVM_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested components and modules; it holds no state and no members of its
 * own.
 */
public final class MApp_HiltComponents {
  /**
   * Private so the holder itself can never be instantiated.
   */
  private MApp_HiltComponents() {
  }

  /**
   * Lives as long as an activity across configuration changes. The KeyModule of each ViewModel
   * contributes that ViewModel's class name to the set of keys that Hilt's factory checks before
   * it builds one. Names such as FailDetailVM_HiltModules appear in both the flow and wififlow
   * packages, so the wififlow ones are written fully qualified to keep the two apart.
   */
  @Subcomponent(
      modules = {BleDtuVM_HiltModules.KeyModule.class, FailDetailVM_HiltModules.KeyModule.class, com.syrafen.wmpad.ui.wififlow.FailDetailVM_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, InfoVM_HiltModules.KeyModule.class, com.syrafen.wmpad.ui.wififlow.InfoVM_HiltModules.KeyModule.class, InputOutputVM_HiltModules.KeyModule.class, com.syrafen.wmpad.ui.wififlow.InputOutputVM_HiltModules.KeyModule.class, ItFailDetailVM_HiltModules.KeyModule.class, ItInfoVM_HiltModules.KeyModule.class, ItManualVM_HiltModules.KeyModule.class, ItStartVM_HiltModules.KeyModule.class, KaHeDtuVM_HiltModules.KeyModule.class, LoginVM_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, MainVM_HiltModules.KeyModule.class, ManualVM_HiltModules.KeyModule.class, com.syrafen.wmpad.ui.wififlow.ManualVM_HiltModules.KeyModule.class, WifiVM_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which lets
    // Hilt's retained-component manager create this component through the root's entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Built fresh for each ViewModel that Hilt creates. Each BindsModule puts one ViewModel's
   * provider into the map that HiltViewModelFactory.ViewModelFactoriesEntryPoint exposes, so a
   * ViewModel whose KeyModule above has no matching BindsModule here cannot be constructed.
   */
  @Subcomponent(
      modules = {BleDtuVM_HiltModules.BindsModule.class, FailDetailVM_HiltModules.BindsModule.class, com.syrafen.wmpad.ui.wififlow.FailDetailVM_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, InfoVM_HiltModules.BindsModule.class, com.syrafen.wmpad.ui.wififlow.InfoVM_HiltModules.BindsModule.class, InputOutputVM_HiltModules.BindsModule.class, com.syrafen.wmpad.ui.wififlow.InputOutputVM_HiltModules.BindsModule.class, ItFailDetailVM_HiltModules.BindsModule.class, ItInfoVM_HiltModules.BindsModule.class, ItManualVM_HiltModules.BindsModule.class, ItStartVM_HiltModules.BindsModule.class, KaHeDtuVM_HiltModules.BindsModule.class, LoginVM_HiltModules.BindsModule.class, MainVM_HiltModules.BindsModule.class, ManualVM_HiltModules.BindsModule.class, com.syrafen.wmpad.ui.wififlow.ManualVM_HiltModules.BindsModule.class, WifiVM_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Reached through ViewModelCBuilderModule, which is installed in ActivityRetainedC, so every
    // ViewModel can draw on activity-retained and singleton bindings.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Each *_GeneratedInjector interface adds an inject method for one activity, and this component
   * implements all of them, which is how each listed activity gets its fields filled. The two
   * entry points for ViewModel factories let those activities obtain Hilt's factory when they ask
   * for a ViewModel.
   */
  @Subcomponent(
      modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class}
  )
  public abstract static class ActivityC implements LoginActivity_GeneratedInjector, MainActivity_GeneratedInjector, WifiSetActivity_GeneratedInjector, BleDtuActivity_GeneratedInjector, FailDetailActivity_GeneratedInjector, InfoActivity_GeneratedInjector, InputOutputActivity_GeneratedInjector, ManualActivity_GeneratedInjector, ResultActivity_GeneratedInjector, StartActivity_GeneratedInjector, ItFailDetailActivity_GeneratedInjector, ItInfoActivity_GeneratedInjector, ItManualActivity_GeneratedInjector, ItResultActivity_GeneratedInjector, ItStartActivity_GeneratedInjector, KaHeDtuActivity_GeneratedInjector, com.syrafen.wmpad.ui.wififlow.FailDetailActivity_GeneratedInjector, com.syrafen.wmpad.ui.wififlow.InfoActivity_GeneratedInjector, com.syrafen.wmpad.ui.wififlow.InputOutputActivity_GeneratedInjector, com.syrafen.wmpad.ui.wififlow.ManualActivity_GeneratedInjector, com.syrafen.wmpad.ui.wififlow.ResultActivity_GeneratedInjector, com.syrafen.wmpad.ui.wififlow.StartActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Obtained by ActivityComponentManager through ActivityComponentBuilderEntryPoint on
    // ActivityRetainedC, so an activity's component is always a child of its retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A child of ActivityC for views that are not tied to a fragment; it adds no modules and no
   * injectors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule so that ViewComponentManager can build
     * it from the activity component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A child of FragmentC, so a view built here can also see fragment-level bindings; it declares
   * no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Reachable only from FragmentC, through ViewWithFragmentComponentBuilderEntryPoint, since
     * FragmentC alone installs ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A child of ActivityC. DefaultViewModelFactories.FragmentEntryPoint lets a fragment fetch the
   * ViewModel factory, and the other entry point lets views inside the fragment build
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder through FragmentCBuilderModule, which is installed in
     * ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Built directly under the root, so a service sees singleton bindings but nothing scoped to an
   * activity.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through ServiceComponentManager.ServiceComponentBuilderEntryPoint, which SingletonC
     * implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {AppModule.class, ApplicationContextModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class}
  )
  @Singleton
  public abstract static class SingletonC implements MApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Listing ViewWithFragmentC as a subcomponent is what lets a component that installs this module
   * hand out its builder.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes every FragmentC a child of an activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager request a FragmentComponentBuilder without knowing FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which places ViewC under the activity rather than under a fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder under the generic ViewComponentBuilder type.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModels outlive a single activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as the ViewModelComponentBuilder that HiltViewModelFactory uses
     * to build a component for each ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component hangs below a retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder under the ActivityComponentBuilder type that
     * ActivityComponentManager asks for.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which links retained components to the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder through the root's
     * ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which places services directly under the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under the ServiceComponentBuilder type that ServiceComponentManager
     * uses.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
