/*
 * Abstract supertype with no body that joins a long list of imported interfaces, plus
 * Registry.Handler2 and Injectable, into one type. A single instance can therefore be passed
 * wherever any of them is expected. It declares no state or behaviour of its own.
 */
package app.resources;

import notifier.Notifier;
import app.amenities.Renderer;
import app.attributes.Permission;
import app.charger.Filter;
import app.charger.filter.Pool;
import app.charger2.Comparator2;
import app.connectors.Buffer;
import app.directions.Matcher;
import app.directions.Pattern2;
import app.feedback.Parser;
import app.location.connectors.LocationConnectorsListener;
import app.map.navigation.MapNavigationListener;
import app.monitoring.diff.Channel;
import app.mycars.list.Cipher;
import app.navigation.NavigationComponent;
import app.partner.Uploader;
import app.fenvenor.ui.Job;
import app.fenvenor.ui.Task2;
import app.policy.Signal;
import app.reviews.Tracker;
import app.shop.Push;
import app.support.Analytics;
import app.mapstyle.Crash;
import app.timetable.Login;
import app.upload.Validator;
import archive.Initializer;
import codec.Codec;
import bindings.Scope;
import hasher.Hasher;
import bottomsheet.Decoder;
import com.go.tou.presentation.profile.mycars.brandModel.Key;
import serializer.Serializer;
import deserializer.Deserializer;
import registry.Registry;
import faq.Sender;
import theme.Font;
import theme.Layout2;
import theme.Theme;
import filter.Writer2;
import fasttrack.Reducer;
import adapter.Adapter;
import certificate.Certificate2;
import injection.Injectable;
import cookie.Cookie;
import body.Body;
import mapcluster.Queue;
import mapmarkers.Sorter;
import request.Request2;
import monitoring.ActiveMonitoringComponent;
import response.Response2;
import platenumber.Header;
import profile.Stream;
import downloader.Downloader;
import reservation.decoration.Payment;
import reservation.success.Share;
import reporter.Reporter;
import progress.Progress;
import search.Ad;
import timer.Timer;
import event.Event;
import encoder.Encoder;
import ui.Configurable;
import ui.distance.Logger;
import ui.duplicatedpayment.Update;
import ui.mycars.connectors.Session2;
import ui.shophistory.Location2;
import ui.userlevel.Compressor;
import monitor.Monitor;
import workinghours.Formatter;
import loader.Loader;
import mapper.Mapper;
import socket.Socket;
import birthday.BirthdayComponent;
import banner.Banner;

/**
 * Instances exist only through concrete subclasses. These inherit any default methods of these
 * interfaces and must implement the remaining abstract ones; when two interfaces declare the same
 * method signature, one implementation in the subclass serves both.
 */
public abstract class FullAppComponent implements Configurable, Initializer, Loader, Parser, Notifier, Sender, LocationConnectorsListener, Adapter, Renderer, Formatter, Validator, Tracker, Reporter, Timer, Encoder, Decoder, Mapper, Reducer, Filter, Sorter, Comparator2, Matcher, Pattern2, MapNavigationListener, Writer2, Buffer, Pool, Queue, Channel, NavigationComponent, Job, Task2, Event, Signal, Monitor, ActiveMonitoringComponent, Socket, Stream, BirthdayComponent, Codec, Hasher, Serializer, Deserializer, Compressor, Cipher, Key, Certificate2, Session2, Cookie, Header, Body, Request2, Response2, Uploader, Downloader, Progress, Logger, Crash, Analytics, Payment, Ad, Banner, Push, Location2, Permission, Share, Login, Update, Theme, Font, Layout2, Scope, Registry.Handler2, Injectable {
}
